/*
 * Collects the BottomBarItem children once inflation ends, and a tap on one goes through
 * setCurrentItem. When a ViewPager is attached, selection reaches select only through the pager's
 * onPageSelected. select updates current, refreshes each item's selected state and tells the
 * listener the previous and new positions.
 */
package com.chaychan.library;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for chaychan's BottomBarLayout library BottomBarLayout (not served for the support
 * library): a row of BottomBarItem children tied to a ViewPager. Tapping an item shows its page;
 * showing a page (by tap, swipe or setCurrentItem) selects its item and tells the listener.
 */
public class BottomBarLayout extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    private final List<BottomBarItem> items = new ArrayList<>();
    private ViewPager viewPager;
    private boolean smoothScroll = true;
    private int current;
    private OnItemSelectedListener listener;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomBarItem) {
                final int position = items.size();
                items.add((BottomBarItem) child);
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCurrentItem(position);
                    }
                });
            }
        }
        showSelected();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        current = viewPager.getCurrentItem();
        showSelected();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    public void setCurrentItem(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position, smoothScroll);
        } else if (position != current) {
            select(position);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void select(int position) {
        int previous = current;
        current = position;
        showSelected();
        if (listener != null && position < items.size()) {
            listener.onItemSelected(items.get(position), previous, position);
        }
    }

    private void showSelected() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == current);
        }
    }
}
