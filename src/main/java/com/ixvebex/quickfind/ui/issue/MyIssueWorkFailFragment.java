/*
 * Shows the user's issued jobs with status "issue_fail" as a paged, swipeable list, fetched
 * through the presenter a page at a time. initData installs a right-side delete menu, a load-more
 * footer and item taps, then calls NetCheck for page 1. getMyIssueWorkFail appends each page to
 * the shared issueList and notifies only the inserted range. pageNum goes up only while the server
 * reports more pages, and pull-to-refresh clears the list and resets it to 1. Tapping a row always
 * opens its detail page; swiping right and tapping delete sends a delete request and drops the row
 * locally.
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
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.JobIssueHistoryBean;
import com.ixvebex.quickfind.presenter.MyIssueWorkFailPresenter;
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

public class MyIssueWorkFailFragment extends XLazyFragment<MyIssueWorkFailPresenter> implements View.OnClickListener {

    @BindView(R.id.swipe_fail_work)
    SwipeRecyclerView swipe_fail_work;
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
     * Read once in initData and sent with every fetch and delete request.
     */
    private String token;
    /**
     * One-based number of the next page to request; reset on refresh and advanced in
     * getMyIssueWorkFail.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    private List<JobIssueHistoryBean.DataBean.RowsBean.JJobBean> issueList;
    private IssueWorkHistoryAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Appending "" turns whatever getParam returns into a String.
        token = SharedPreferencesUtils.getParam(context, "token", "") + "";
        // 初始化上拉刷新View
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(context);
        swipe_fail_work.setLayoutManager(new LinearLayoutManager(context));
        // The creator is a field initialised at construction, so it is already set here even
        // though it is declared further down.
        swipe_fail_work.setSwipeMenuCreator(mSwipeMenuCreator);
        swipe_fail_work.setOnItemMenuClickListener(onItemMenuClickListener);
        swipe_fail_work.addFooterView(loadMoreView);
        swipe_fail_work.setLoadMoreView(loadMoreView);
        swipe_fail_work.setLoadMoreListener(loadMoreListener);
        // Reports "not empty, more available" so the footer can fire loadMoreListener.
        swipe_fail_work.loadMoreFinish(false, true);
        swipe_fail_work.setOnItemClickListener(onItemClickListener);
        // init data
        issueList = new ArrayList<>();
        // The adapter shares issueList, so list changes plus notify calls drive what is shown.
        adapter = new IssueWorkHistoryAdapter(context, issueList);
        swipe_fail_work.setAdapter(adapter);
        // net check
        NetCheck();
        // init swipe
        initSwipeRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_issue_work_fail;
    }

    @Override
    public MyIssueWorkFailPresenter newP() {
        return new MyIssueWorkFailPresenter();
    }

    // 点击事件
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // Unlike the draft list, failed jobs always open the detail page in the issue-fail
            // mode, whatever their status.
            int id = issueList.get(position).getId();
            // 点击事件-失败
            WorkDetailActivity.openActivity(context, Constants.mine_work_issue_fail, id, false);
        }
    };
    // 删除
    private OnItemMenuClickListener onItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The menu is closed before the row is removed.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            // -1 为右侧菜单
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                // The id is read before remove, because removal shifts later rows down; the row
                // disappears at once, without waiting for getDelete.
                getP().getDelete(token, issueList.get(position).getId());
                issueList.remove(position);
                adapter.notifyItemRemoved(position);
            }
        }
    };

    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Built each time a row's menu is created, so this needs the fragment attached to
            // resolve resources and context.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            // MATCH_PARENT 自适应高度，保持和Item一样高
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            SwipeMenuItem addItem = new SwipeMenuItem(context).setBackground(R.color.c_ffCC00)
                    .setText(R.string.delete).setTextSize(16)
                    .setWidth(width).setHeight(height);
            swipeRightMenu.addMenuItem(addItem); // 添加一个按钮到右侧菜单。
        }
    };

    /**
     * 上拉刷新监听
     */
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Requests the page number that the last result already advanced to.
            getP().getMineIssueWork(token, pageNum, pageSize, "issue_fail");
        }
    };

    // 下拉刷新
    public void initSwipeRefresh() {
        swipe_refresh.setColorSchemeResources(R.color.c_ffCC00);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cleared and notified before pageNum is reset, so the refetch shows only fresh
                // page-1 rows.
                issueList.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                NetCheck();
            }
        });
    }

    private void NetCheck() {
        // The refresh indicator is turned off in getMyIssueWorkFail, or below when offline.
        swipe_refresh.setRefreshing(true);
        // These guards only act if NetCheck runs before initData sets the list and adapter.
        if (issueList == null) {
            issueList = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new IssueWorkHistoryAdapter(context, issueList);
        }
        // 网络判断
        if (CheckNetworkUtils.checkNetworkState(context)) {
            // 刷新数据
            getP().getMineIssueWork(token, pageNum, pageSize, "issue_fail");
            ll_net_fail.setVisibility(View.GONE);
        } else {
            // When offline no result arrives, so the spinner is stopped here.
            ll_net_fail.setVisibility(View.VISIBLE);
            swipe_refresh.setRefreshing(false);
        }
    }

    /**
     * Appends each row's JJob, then notifies only the new range. Example: 20 rows already shown
     * and 20 more arrive, so the size becomes 40 and the range inserted is (40 − 20, 20) = (20,
     * 20).
     */
    public void getMyIssueWorkFail(JobIssueHistoryBean bean) {
        swipe_refresh.setRefreshing(false);
        List<JobIssueHistoryBean.DataBean.RowsBean> jobList = bean.getData().getRows();
        List<JobIssueHistoryBean.DataBean.RowsBean.JJobBean> list = new ArrayList<>();
        for (int i = 0; i < jobList.size(); i++) {
            list.add(jobList.get(i).getJJob());
        }
        issueList.addAll(list);
        // The size check counts earlier pages too, so the empty panel shows only when page 1
        // brings nothing.
        if (issueList.size() == 0 && pageNum == 1) {
            ll_unCollect.setVisibility(View.VISIBLE);
            tv_unCollect.setText(R.string.un_fail);
            swipe_fail_work.loadMoreFinish(true, false);
        } else {
            // Example: with getPages() = 2, page 1 raises pageNum to 2 and keeps load-more open;
            // page 2 closes it.
            if (pageNum < bean.getData().getPages()) {
                pageNum++;
                swipe_fail_work.loadMoreFinish(false, true);
            } else {
                swipe_fail_work.loadMoreFinish(false, false);
            }
            ll_unCollect.setVisibility(View.GONE);
        }
        adapter.notifyItemRangeInserted(issueList.size() - list.size(), list.size());
    }

    @Override
    @OnClick({R.id.ll_net_fail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_net_fail:
                // 刷新
                ll_net_fail.setVisibility(View.GONE);
                layout_loading.setVisibility(View.VISIBLE);
                // The refresh listener is registered again, the loading layout is shown and hidden
                // in the same call, and NetCheck retries the fetch.
                initSwipeRefresh();
                layout_loading.setVisibility(View.GONE);
                NetCheck();
                break;
        }
    }

    /**
     * Only shows a success toast; the response bean is not read.
     */
    public void getDelete(DefaultBean2 bean) {
        ToastUtil.showShort(context, "信息删除成功！");
    }
}
