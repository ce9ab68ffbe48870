/*
 * Gives each grid item fixed spacing through item offsets, computed from the item's adapter
 * position alone.
 */
package com.ixvebex.quickfind.utils.popupWindow;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for grids: half the space on each side of an item, the whole space below it, and the
 * whole space above the first spanCount items (the top row).
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int spanCount;

    public SpacesItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example: space 20 with spanCount 3 gives every item 10 on each side and 20 below, and
        // positions 0 to 2 also 20 above. An odd space loses one pixel to integer division.
        outRect.left = space / 2;
        outRect.right = space / 2;
        outRect.bottom = space;
        // Only the first row gets a top offset; the bottom offsets of the rows above space all
        // later rows.
        if (parent.getChildAdapterPosition(view) < spanCount) {
            outRect.top = space;
        }
    }
}
