package com.ixvebex.quickfind.base;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;

/**
 * Base of the app's screens. Everything comes from XActivity; newP() is not redeclared here, so
 * screens without a presenter may extend this raw and return Object.
 */
public abstract class BaseActivity<P extends IPresent> extends XActivity<P> {
}
