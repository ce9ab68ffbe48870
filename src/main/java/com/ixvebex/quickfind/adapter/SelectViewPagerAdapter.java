/*
 * Adds the view for a position to the pager when it is needed and removes it when the pager drops
 * it. The view itself is the page key, so isViewFromObject is a plain identity test. A view can
 * have only one parent, so every list entry must be a distinct view.
 */
package com.ixvebex.quickfind.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages over ready-made views: the industry grids, one GridView per page.
 */
public class SelectViewPagerAdapter extends PagerAdapter {

    private List<View> viewList;

    public SelectViewPagerAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = viewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
