/*
 * Base for managers: init stores the given Context in appContext and sets isInit, which starts out
 * false.
 */
package com.ixvebex.quickfind.manager;

import android.content.Context;

public class BaseManager {
    protected boolean isInit = false;
    protected Context appContext;

    /**
     * 初始化 context
     */
    public void init(Context context) {
        isInit = true;
        appContext = context;
    }
}
