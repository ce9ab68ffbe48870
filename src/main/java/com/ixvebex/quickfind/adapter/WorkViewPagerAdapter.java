/*
 * Adds nothing to FragmentViewPagerAdapter; it gives the main screen's pager its own type while
 * paging behaves the same.
 */
package com.ixvebex.quickfind.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The main screen's pages, one fragment each, in the order of the given list.
 */
public class WorkViewPagerAdapter extends FragmentViewPagerAdapter {

    public WorkViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
