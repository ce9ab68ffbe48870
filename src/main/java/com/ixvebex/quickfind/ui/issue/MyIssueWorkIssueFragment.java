/*
 * Shows the signed-in user's issued job posts as a paged, swipeable list. initData wires up the
 * list and adapter, then asks the presenter for page 1 through NetCheck. The presenter answers
 * through getMyIssueWorkIssue, which appends rows, advances pageNum and tells the list whether
 * more pages exist. Pull-to-refresh clears issueList and starts again at page 1, and reaching the
 * footer asks for the next page while isMore holds. Swiping a row and tapping its menu item sends
 * a take-down request for that job and removes the row at once; getDown only shows a toast when
 * the reply returns.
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
import com.ixvebex.quickfind.adapter.IssueWorkHistoryAdapter;
import com.ixvebex.quickfind.model.DefaultBean;
import com.ixvebex.quickfind.model.JobIssueHistoryBean;
import com.ixvebex.quickfind.presenter.MyIssueWorkIssuePresenter;
import com.ixvebex.quickfind.ui.work.WorkDetailActivity;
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

/**
 * 已发布的工作信息
 */
public class MyIssueWorkIssueFragment extends XLazyFragment<MyIssueWorkIssuePresenter> implements View.OnClickListener {
    @BindView(R.id.swipe_issue_work)
    SwipeRecyclerView swipe_issue_work;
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
     * token is read once in initData and sent with every request, including take-downs.
     */
    private String token = "";
    /**
     * pageNum is the page the next request asks for. getMyIssueWorkIssue moves it forward only
     * after a response, so a load-more request reuses the value set by the previous response.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * isMore gates load-more and is recomputed from the page count on every response.
     */
    private boolean isMore = true;

    private List<JobIssueHistoryBean.DataBean.RowsBean.JJobBean> dataList;
    /**
     * issueList backs the adapter. Rows are added, cleared and removed in place so adapter
     * positions keep matching list indexes.
     */
    private List<JobIssueHistoryBean.DataBean.RowsBean.JJobBean> issueList;
    private IssueWorkHistoryAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Appending an empty string turns whatever getParam returns into a String.
        token = SharedPreferencesUtils.getParam(context, "token", "") + "";
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(context);
        swipe_issue_work.setLayoutManager(new LinearLayoutManager(context));
        swipe_issue_work.setSwipeMenuCreator(mSwipeMenuCreator);
        swipe_issue_work.setOnItemMenuClickListener(onItemMenuClickListener);
        // The same DefineLoadMoreView is added as the footer and set as the load-more view, so it
        // is both shown at the list end and told the load state.
        swipe_issue_work.addFooterView(loadMoreView);
        swipe_issue_work.setLoadMoreView(loadMoreView);
        swipe_issue_work.setLoadMoreListener(loadMoreListener);
        swipe_issue_work.setOnItemClickListener(onItemClickListener);
        issueList = new ArrayList<>();
        adapter = new IssueWorkHistoryAdapter(context, issueList);
        swipe_issue_work.setAdapter(adapter);
        // Starts the page-1 request with the refresh spinner showing.
        NetCheck();
        initSwipeRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_issue_work_issue;
    }

    @Override
    public MyIssueWorkIssuePresenter newP() {
        return new MyIssueWorkIssuePresenter();
    }

    public void initSwipeRefresh() {
        //设置刷新时动画的颜色
        swipe_refresh.setColorSchemeResources(R.color.c_ffCC00);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the rows and resetting pageNum to 1 makes the response replace the list
                // instead of adding to the old rows. isMore is recomputed when that response
                // arrives.
                issueList.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                NetCheck();
            }
        });
    }


    private void NetCheck() {
        // The spinner stays on until getMyIssueWorkIssue or the offline branch below turns it off.
        swipe_refresh.setRefreshing(true);
        // Recreates the list or adapter if either is null.
        if (null == issueList) {
            issueList = new ArrayList<>();
        }
        if (null == adapter) {
            adapter = new IssueWorkHistoryAdapter(context, issueList);
        }
        if (CheckNetworkUtils.checkNetworkState(context)) {//判断网络情况
            // The reply arrives later through getMyIssueWorkIssue; the status string "issued" is
            // passed along with the page number and the page size of 20.
            getP().getMineIssueWork(token, pageNum, pageSize,"issued");
            ll_net_fail.setVisibility(View.GONE);
        } else {
            // Offline: no request is sent and pageNum is unchanged, so tapping ll_net_fail retries
            // the same page.
            ll_net_fail.setVisibility(View.VISIBLE);
            swipe_refresh.setRefreshing(false);
        }
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {

        @Override
        public void onItemClick(View itemView, int adapterPosition) {
            // adapterPosition is used directly as an index into issueList.
            int id = issueList.get(adapterPosition).getId();
            WorkDetailActivity.openActivity(context, Constants.mine_work_issued ,id, true);
        }
    };

    private OnItemMenuClickListener onItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // Only a right-side menu with one item is created, so RIGHT_DIRECTION is the only case
            // that acts.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            // The job id is read before the row is removed. The row disappears at once without
            // waiting for the server's reply, and getDown only shows a toast.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                //调用下架功能
                getP().getDown(token, String.valueOf(issueList.get(position).getId()));
                //先删除列表中的数据
                issueList.remove(position);
                // notifyItemRemoved animates the removal and shifts later positions down by one,
                // matching issueList after the remove.
                adapter.notifyItemRemoved(position);
            }
        }
    };

    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // One item, dp_70 wide and as tall as the row, goes into the right menu only. The left
            // menu stays empty, so rows swipe only one way.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            SwipeMenuItem content = new SwipeMenuItem(context)
                    .setBackground(R.color.c_ffCC00)
                    .setText(R.string.down)
                    .setTextSize(16)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(content);
        }
    };

    SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // No spinner here, because the footer view shows progress. pageNum already points at
            // the next page, set by the last response.
            if (isMore) {
                getP().getMineIssueWork(token, pageNum, pageSize,"issued");
            }
        }
    };

    public void getMyIssueWorkIssue(JobIssueHistoryBean bean) {
        swipe_refresh.setRefreshing(false);
        boolean dataNull = false;
        List<JobIssueHistoryBean.DataBean.RowsBean.JJobBean> dataList = new ArrayList<>();
        List<JobIssueHistoryBean.DataBean.RowsBean> list = bean.getData().getRows();
        for (int i = 0; i < list.size(); i++) {
            dataList.add(list.get(i).getJJob());
        }

        // Only an empty first page shows the empty-state text. An empty later page falls through
        // to the else branch and appends nothing.
        if (list.size() == 0 && pageNum == 1) {
            ll_unCollect.setVisibility(View.VISIBLE);
            tv_unCollect.setText(R.string.un_issue);
            dataNull = true;
        } else {
            issueList.addAll(dataList);
            ll_unCollect.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
        // Example: with getPages() = 3, the responses for pages 1 and 2 advance pageNum to 2 and
        // then 3 with isMore true. The page-3 response leaves pageNum at 3 and sets isMore false.
        if (pageNum < bean.getData().getPages()) {
            pageNum += 1;
            isMore = true;
        } else {
            isMore = false;
        }
        // Tells the footer whether the result was empty and whether more pages remain.
        swipe_issue_work.loadMoreFinish(dataNull, isMore);
    }

    @OnClick({R.id.ll_net_fail})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_net_fail:
                // Re-registers the refresh listener and retries with the current pageNum. The
                // loading layout is shown and hidden within this same call.
                ll_net_fail.setVisibility(View.GONE);
                layout_loading.setVisibility(View.VISIBLE);
                initSwipeRefresh();
                layout_loading.setVisibility(View.GONE);
                NetCheck();
                break;
        }
    }

    public void getDown(DefaultBean bean) {
        // The toast is shown for any response; the bean is not inspected.
        ToastUtil.showShort(context, "信息已下架！");
    }
}
