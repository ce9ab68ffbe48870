/*
 * Lazy-loaded page that splits the user's published work entries into five status tabs. initData
 * pairs each title with the fragment at the same index, gives both to an XFragmentAdapter, and
 * links the TabLayout to the pager so the titles show as tabs. No presenter is created for this
 * page.
 */
package com.ixvebex.quickfind.ui.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import cn.droidlover.xdroidmvp.mvp.XLazyFragment;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.ui.issue.MyIssueWorkCheckFragment;
import com.ixvebex.quickfind.ui.issue.MyIssueWorkDeleteFragment;
import com.ixvebex.quickfind.ui.issue.MyIssueWorkDraftFragment;
import com.ixvebex.quickfind.ui.issue.MyIssueWorkFailFragment;
import com.ixvebex.quickfind.ui.issue.MyIssueWorkIssueFragment;
import com.ixvebex.quickfind.utils.NotScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布的工作信息
 */

public class MineIssueWorkFragment extends XLazyFragment {

    @BindView(R.id.tab_issue_work)
    TabLayout tab_issue_work;

    @BindView(R.id.pager_issue_work)
    NotScrollViewPager pager_issue_work;

    @Override
    public void initData(Bundle bundle) {
        // Five titles for five fragments in matching order. The adapter pairs title i with
        // fragment i, so adding a tab means adding to both lists at the same position.
        String[] sTitles = new String[]{"待支付", "审核中", "已发布", "发布失败", "已下架"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyIssueWorkDraftFragment()); // 待支付
        fragments.add(new MyIssueWorkCheckFragment()); // 审核中
        fragments.add(new MyIssueWorkIssueFragment()); // 已发布
        fragments.add(new MyIssueWorkFailFragment());  // 发布失败
        fragments.add(new MyIssueWorkDeleteFragment());// 已下架

        XFragmentAdapter adapter = null;
        // The list is filled just above and is never empty here, so the adapter is always built.
        if (fragments.size() > 0) {
            adapter = new XFragmentAdapter(getChildFragmentManager(), fragments, sTitles);
        }
        pager_issue_work.setAdapter(adapter);
        // Must follow setAdapter, since the tabs are built from the adapter's page titles.
        tab_issue_work.setupWithViewPager(pager_issue_work);
        pager_issue_work.setScanScroll(false);
        // A limit of 5 covers every page, so each created child fragment is kept while the user
        // switches tabs.
        pager_issue_work.setOffscreenPageLimit(sTitles.length);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_issue_work;
    }

    @Override
    public Object newP() {
        // This page has no presenter.
        return null;
    }
}
