/*
 * Decides once per gesture, on the first move past the touch slop, whether the drag is sideways. A
 * sideways drag is refused for the rest of the gesture and left to the children; anything else
 * goes to SwipeRefreshLayout as usual.
 */
package com.ixvebex.quickfind.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A pull-to-refresh that leaves horizontal drags to its children, so a banner or a grid pager
 * inside it can still be swiped sideways.
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * The down point; every later move is measured against it.
     */
    private float startX;
    private float startY;
    // True while the current gesture is a horizontal drag belonging to a pager.
    private boolean isVpDragger;
    /**
     * Read once from ViewConfiguration, so it is in pixels scaled for this display.
     */
    private final int touchSlop;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Each gesture starts undecided; DOWN still reaches super so the refresh layout
                // sees the gesture's start.
                isVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isVpDragger) {
                    // Once a gesture is sideways, later vertical motion in it cannot start a
                    // refresh.
                    return false;
                }
                float distanceX = Math.abs(ev.getX() - startX);
                float distanceY = Math.abs(ev.getY() - startY);
                // Example: with a slop of 16px, a move of 30px across and 10px down is sideways. A
                // move of 30px across and 40px down goes to super, which may start a pull.
                if (distanceX > touchSlop && distanceX > distanceY) {
                    isVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the flag at gesture end; the next DOWN would clear it as well.
                isVpDragger = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
