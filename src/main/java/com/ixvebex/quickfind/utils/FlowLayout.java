/*
 * Adds nothing to the library's FlowLayout. The one-argument constructor passes null attributes to
 * the two-argument one, so both paths reach the library's constructor.
 */
package com.ixvebex.quickfind.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Places its children left to right and starts a new row when the next child does not fit, as
 * the flow layout library that the welfare tags use does.
 */
public class FlowLayout extends com.zhy.view.flowlayout.FlowLayout {

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
