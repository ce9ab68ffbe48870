/*
 * Adds nothing to GridLayoutManager: span count, orientation and reverse flag go straight to the
 * base class, and all measuring and layout are the base class's.
 */
package com.ixvebex.quickfind.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The grid for picked and shown images, which sit inside scrolling forms. RecyclerView 28
 * auto-measures a GridLayoutManager, so a wrap_content grid is laid out with all its rows and the
 * surrounding scroll view does the scrolling.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
