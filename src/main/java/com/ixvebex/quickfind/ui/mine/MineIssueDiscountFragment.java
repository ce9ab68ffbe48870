/*
 * Lazy-loaded page that splits the user's published discounts into six status tabs. initData pairs
 * each title in sTitles with the fragment at the same index, gives both to an XFragmentAdapter,
 * and links the TabLayout to the pager so the titles appear as tabs. newP supplies a
 * MyIssueDiscountDraftPresenter.
 */
package com.ixvebex.quickfind.ui.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import cn.droidlover.xdroidmvp.mvp.XLazyFragment;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.presenter.MyIssueDiscountDraftPresenter;
import com.ixvebex.quickfind.ui.issue.MyIssueDiscountCheckFragment;
import com.ixvebex.quickfind.ui.issue.MyIssueDiscountDeleteFragment;
import com.ixvebex.quickfind.ui.issue.MyIssueDiscountDraftFragment;
import com.ixvebex.quickfind.ui.issue.MyIssueDiscountFailFragment;
import com.ixvebex.quickfind.ui.issue.MyIssueDiscountIssueFragment;
import com.ixvebex.quickfind.ui.issue.MyIssueDiscountPastFragment;
import com.ixvebex.quickfind.utils.NotScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布的优惠信息
 */

public class MineIssueDiscountFragment extends XLazyFragment {

    @BindView(R.id.tab_issue_discount)
    TabLayout tab_issue_discount;

    @BindView(R.id.pager_issue_discount)
    NotScrollViewPager pager_issue_discount;

    @Override
    public void initData(Bundle bundle) {
        // Titles and fragments must match in count and order, because the adapter pairs title i
        // with fragment i.
        String[] sTitles = new String[]{"待支付", "审核中", "已发布", "发布失败", "已过期", "已下架"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyIssueDiscountDraftFragment()); // 待支付
        fragments.add(new MyIssueDiscountCheckFragment()); // 审核中
        fragments.add(new MyIssueDiscountIssueFragment()); // 已发布
        fragments.add(new MyIssueDiscountFailFragment());  // 发布失败
        fragments.add(new MyIssueDiscountPastFragment());  // 已过期
        fragments.add(new MyIssueDiscountDeleteFragment());// 已下架

        XFragmentAdapter adapter = null;
        // The list always holds six fragments at this point, so the adapter is always built.
        if (fragments.size() > 0) {
            adapter = new XFragmentAdapter(getChildFragmentManager(), fragments, sTitles);
        }
        pager_issue_discount.setAdapter(adapter);
        // setupWithViewPager has to come after setAdapter, because the tabs are created from the
        // adapter's pages and titles.
        tab_issue_discount.setupWithViewPager(pager_issue_discount);
        pager_issue_discount.setScanScroll(false);
        // A limit of 6 is at least the page count, so once each child fragment is created it is
        // kept instead of being torn down when its tab is far from the current one.
        pager_issue_discount.setOffscreenPageLimit(sTitles.length);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_issue_discount;
    }

    @Override
    public MyIssueDiscountDraftPresenter newP() {
        return new MyIssueDiscountDraftPresenter();
    }
}
