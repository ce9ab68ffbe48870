/*
 * Shows the user's issued discounts with the status filter "issue_fail" in a paged swipe list,
 * with pull-to-refresh, load-more, swipe-to-delete and an offline panel. initData sets up the list
 * and makes the first request through NetCheck. Page responses reach getIssueDiscountFail, which
 * appends rows to issueList and raises pageNum only while the response reports more pages. Refresh
 * clears the list and resets pageNum to 1 before asking again, because the refresh and load-more
 * paths share both values. Any tapped row opens the detail screen, and a swipe delete removes the
 * row right after sending the request.
 */
package com.ixvebex.quickfind.ui.issue;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XLazyFragment;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.adapter.IssueDiscountHistoryAdapter;
import com.ixvebex.quickfind.model.DefaultBean;
import com.ixvebex.quickfind.model.DiscountIssueHistoryBean;
import com.ixvebex.quickfind.presenter.MyIssueDiscountFailPresenter;
import com.ixvebex.quickfind.ui.discounts.DiscountDetailActivity;
import com.ixvebex.quickfind.utils.CheckNetworkUtils;
import com.ixvebex.quickfind.utils.Constants;
import com.ixvebex.quickfind.utils.DefineLoadMoreView;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;
import com.ixvebex.quickfind.utils.ToastUtil;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyIssueDiscountFailFragment extends XLazyFragment<MyIssueDiscountFailPresenter> implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_issue_discount_fail;
    }

    @Override
    public MyIssueDiscountFailPresenter newP() {
        return new MyIssueDiscountFailPresenter();
    }

    @BindView(R.id.swipe_fail_discount)
    SwipeRecyclerView swipe_fail_discount;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;

    @BindView(R.id.ll_net_fail)
    LinearLayout ll_net_fail;

    @BindView(R.id.ll_unCollect)
    LinearLayout ll_unCollect;

    @BindView(R.id.tv_unCollect)
    TextView tv_unCollect;

    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;

    /**
     * The 1-based page the next request asks for: it is reset on refresh and advanced only in
     * getIssueDiscountFail, while pageSize never changes.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Read once in initData and sent with every list and delete request.
     */
    private String token;
    /**
     * Backs the adapter: each change made here is followed by a notify call on adapter.
     */
    private List<DiscountIssueHistoryBean.DataBean.RowsBean.DiscountBean> issueList;
    private IssueDiscountHistoryAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The "" prefix converts the stored preference to a String of any type, so token is never
        // null.
        token = "" + SharedPreferencesUtils.getParam(context, "token", "");

        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(context);
        swipe_fail_discount.setLayoutManager(new LinearLayoutManager(context));
        swipe_fail_discount.setSwipeMenuCreator(mSwipeMenuCreator);
        swipe_fail_discount.setOnItemMenuClickListener(onItemMenuClickListener);
        swipe_fail_discount.addFooterView(loadMoreView);
        swipe_fail_discount.setLoadMoreView(loadMoreView);
        swipe_fail_discount.setLoadMoreListener(loadMoreListener);
        // loadMoreFinish(dataEmpty, hasMore) with false, true keeps load-more enabled until the
        // first response decides.
        swipe_fail_discount.loadMoreFinish(false, true);
        swipe_fail_discount.setOnItemClickListener(onItemClickListener);

        issueList = new ArrayList<>();
        adapter = new IssueDiscountHistoryAdapter(context, issueList);
        swipe_fail_discount.setAdapter(adapter);

        // NetCheck starts the first load with the spinner on before initSwipeRefresh sets the
        // refresh listener.
        NetCheck();
        initSwipeRefresh();
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            long id = issueList.get(position).getId();
            // Unlike the draft list, every row opens DiscountDetailActivity under
            // Constants.mine_discount_issue_fail, whatever its status.
            DiscountDetailActivity.openActivity(context, Constants.mine_discount_issue_fail, id, false);
        }
    };

    private OnItemMenuClickListener onItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // Closes the swiped menu before its row leaves the list.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            // The right menu holds the only item, the delete button built in mSwipeMenuCreator.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                // The id is read before remove shifts the positions; the row is removed at once,
                // not when the delete reply comes.
                getP().getDelete(token, issueList.get(adapterPosition).getId());
                issueList.remove(adapterPosition);
                adapter.notifyItemRemoved(adapterPosition);
            }
        }
    };

    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // One delete item for the right menu, as wide as the dp_70 dimension and as tall as
            // the row.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                    .setBackground(R.color.c_ffCC00)
                    .setText(R.string.delete)
                    .setTextSize(16)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Requests pageNum, which getIssueDiscountFail has already moved to the next unread
            // page.
            getP().getDiscountHistory(token, pageNum, pageSize, "issue_fail");
        }
    };

    public void initSwipeRefresh() {
        swipe_refresh.setColorSchemeResources(R.color.c_ffCC00);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the old rows and resets the page first, so page 1 is not appended after
                // them.
                issueList.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                NetCheck();
            }
        });
    }

    /**
     * Starts the spinner and, when online, requests the current page; offline it shows the
     * network-failure panel and stops the spinner. The null checks keep the list and adapter non-null if this runs
     * before initData has built them.
     */
    private void NetCheck() {
        swipe_refresh.setRefreshing(true);
        if (issueList == null) {
            issueList = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new IssueDiscountHistoryAdapter(context, issueList);
        }
        if (CheckNetworkUtils.checkNetworkState(context)) {
            getP().getDiscountHistory(token, pageNum, pageSize, "issue_fail");
            ll_net_fail.setVisibility(View.GONE);
        } else {
            ll_net_fail.setVisibility(View.VISIBLE);
            swipe_refresh.setRefreshing(false);
        }
    }

    /**
     * Adds each row's discount from one page to issueList, then sets the empty panel or the
     * load-more state.
     */
    public void getIssueDiscountFail(DiscountIssueHistoryBean bean) {
        swipe_refresh.setRefreshing(false);
        List<DiscountIssueHistoryBean.DataBean.RowsBean> rows = bean.getData().getRows();
        List<DiscountIssueHistoryBean.DataBean.RowsBean.DiscountBean> list = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            list.add(rows.get(i).getDiscount());
        }
        // Adds to the existing rows; only onRefresh clears them.
        issueList.addAll(list);
        // Only an empty first page shows the empty panel, since later pages leave earlier rows in
        // issueList.
        if (issueList.size() == 0 && pageNum == 1) {
            ll_unCollect.setVisibility(View.VISIBLE);
            tv_unCollect.setText(R.string.un_fail);
            swipe_fail_discount.loadMoreFinish(true, false);
        } else {
            // Example: with pages = 2, page 1 sets pageNum to 2 and keeps load-more on; page 2
            // fails 2 < 2, so loading stops and pageNum stays 2.
            if (pageNum < bean.getData().getPages()) {
                pageNum++;
                swipe_fail_discount.loadMoreFinish(false, true);
            } else {
                swipe_fail_discount.loadMoreFinish(false, false);
            }
            ll_unCollect.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({
            R.id.ll_net_fail
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Hides the failure panel and shows the loading layout; initSwipeRefresh re-registers
            // the refresh listener and NetCheck sends the request again.
            case R.id.ll_net_fail:
                ll_net_fail.setVisibility(View.GONE);
                layout_loading.setVisibility(View.VISIBLE);
                initSwipeRefresh();
                layout_loading.setVisibility(View.GONE);
                NetCheck();
                break;
        }
    }

    /**
     * Shows a success toast only; the row was already removed when the menu was tapped.
     */
    public void deleteDiscount(DefaultBean bean) {
        ToastUtil.showShort(context, "信息删除成功！");
    }
}
