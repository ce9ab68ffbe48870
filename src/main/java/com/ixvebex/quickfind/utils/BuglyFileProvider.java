/*
 * Empty FileProvider subclass that adds nothing to its parent class.
 */
package com.ixvebex.quickfind.utils;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
