/*
 * Shows the user's issued jobs with status "issuing" as a paged, swipeable list. initData sets up
 * the list: a right-side delete menu, a load-more footer and item taps. It then starts the first
 * fetch through NetCheck, and each page that arrives is rendered by getMyIssueWorkDraft. issueList
 * is shared state: the adapter draws this same list instance, result pages append to it and
 * deletes remove from it. pageNum moves forward only after a page arrives while more pages remain,
 * and pull-to-refresh clears the list and starts again from page 1.
 */
package com.ixvebex.quickfind.ui.issue;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XLazyFragment;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.adapter.IssueWorkHistoryAdapter;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.JobIssueHistoryBean;
import com.ixvebex.quickfind.presenter.MyIssueWorkDraftPresenter;
import com.ixvebex.quickfind.ui.work.IssueWorkActivity;
import com.ixvebex.quickfind.ui.work.WorkDetailActivity;
import com.ixvebex.quickfind.utils.CheckNetworkUtils;
import com.ixvebex.quickfind.utils.Constants;
import com.ixvebex.quickfind.utils.DefineLoadMoreView;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;
import com.ixvebex.quickfind.utils.SwipeRecyclerVoidUtil;
import com.ixvebex.quickfind.utils.ToastUtil;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyIssueWorkDraftFragment extends XLazyFragment<MyIssueWorkDraftPresenter> implements View.OnClickListener {

    @BindView(R.id.swipe_draft_work)
    SwipeRecyclerView swipe_draft_work;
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
    private List<JobIssueHistoryBean.DataBean.RowsBean.JJobBean> issueList;
    private IssueWorkHistoryAdapter adapter;
    /**
     * One-based number of the next page to request; pull-to-refresh resets it to 1 and
     * getMyIssueWorkDraft advances it.
     */
    private int pageNum = 1;
    /**
     * Rows asked for per request; the server's page count, not this value, decides when loading
     * stops.
     */
    private int pageSize = 20;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Appending "" turns whatever getParam returns into a String.
        token = SharedPreferencesUtils.getParam(context, "token", "") + "";
        // 初始化上拉刷新View
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(context);
        // The helper is built with the delete label and text size 16, and its mSwipeMenuCreator
        // supplies the swipe menu installed below.
        SwipeRecyclerVoidUtil swipeVoid = new SwipeRecyclerVoidUtil(context, R.string.delete, 16);
        swipe_draft_work.setLayoutManager(new LinearLayoutManager(context));
        swipe_draft_work.setSwipeMenuCreator(swipeVoid.mSwipeMenuCreator);
        swipe_draft_work.setOnItemMenuClickListener(onItemMenuClickListener);
        swipe_draft_work.addFooterView(loadMoreView);
        swipe_draft_work.setLoadMoreView(loadMoreView);
        swipe_draft_work.setLoadMoreListener(loadMoreListener);
        // Reports "not empty, more available" so scrolling to the footer can fire
        // loadMoreListener.
        swipe_draft_work.loadMoreFinish(false, true);
        swipe_draft_work.setOnItemClickListener(onItemClickListener);
        // init data
        issueList = new ArrayList<>();
        // The adapter keeps the same issueList instance, so changes made to the list followed by a
        // notify call show up on screen.
        adapter = new IssueWorkHistoryAdapter(context, issueList);
        swipe_draft_work.setAdapter(adapter);
        // net check
        NetCheck();
        // init swipe
        initSwipeRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_issue_work_draft;
    }

    @Override
    public MyIssueWorkDraftPresenter newP() {
        return new MyIssueWorkDraftPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up button closes the host activity; every item returns true, so all selections
        // count as handled.
        if (item.getItemId() == android.R.id.home) {
            context.finish();
        }
        return true;
    }

    // 点击事件
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // The position indexes issueList directly; equals is called on getStatus(), so each
            // job's status must be non-null.
            long id = issueList.get(position).getId();
            // 待支付的任务打开详情，其余打开编辑
            if (issueList.get(position).getStatus().equals("待支付")) {
                WorkDetailActivity.openActivity(context, Constants.mine_work_pay, id, false);
            } else {
                IssueWorkActivity.openActivity(context, id);
            }
        }
    };
    // 删除
    private OnItemMenuClickListener onItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The menu is closed first so the swiped row snaps back before it is removed.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            // -1 为右侧菜单
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                // The id is read before remove, because removal shifts later rows down; the row
                // leaves the list at once, without waiting for the getDelete toast.
                getP().getDelete(token, issueList.get(position).getId());
                issueList.remove(position);
                adapter.notifyItemRemoved(position);
            }
        }
    };

    /**
     * 上拉刷新监听
     */
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Requests pageNum, which the last result callback has already advanced to the next
            // page.
            getP().getMineIssueWork(token, pageNum, pageSize, "issuing");
        }
    };

    // 下拉刷新
    public void initSwipeRefresh() {
        swipe_refresh.setColorSchemeResources(R.color.c_ffCC00);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The old rows are cleared and the adapter notified before pageNum is reset, so
                // the refetch starts again from page 1.
                issueList.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                NetCheck();
            }
        });
    }

    /**
     * Shows the refresh spinner, then either requests page pageNum or shows the network-failure
     * panel.
     */
    private void NetCheck() {
        // The refresh indicator is turned off in getMyIssueWorkDraft, or below when offline.
        swipe_refresh.setRefreshing(true);
        // These guards only act if NetCheck runs before initData has created the list and adapter;
        // from initData and from refresh both already exist.
        if (issueList == null) {
            issueList = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new IssueWorkHistoryAdapter(context, issueList);
        }
        // 网络判断
        if (CheckNetworkUtils.checkNetworkState(context)) {
            // 刷新数据
            getP().getMineIssueWork(token, pageNum, pageSize, "issuing");
            ll_net_fail.setVisibility(View.GONE);
        } else {
            // No result will come back when offline, so the spinner is stopped here instead.
            ll_net_fail.setVisibility(View.VISIBLE);
            swipe_refresh.setRefreshing(false);
        }
    }

    /**
     * Turns each returned row into its JJob and appends them to issueList. Example: with
     * getPages() = 3, a call made while pageNum is 1 raises it to 2 and keeps load-more open,
     * while a call made on page 3 closes it. The empty panel checks the whole list, not just this
     * page, so it appears only when nothing has loaded on page 1.
     */
    public void getMyIssueWorkDraft(JobIssueHistoryBean bean) {
        swipe_refresh.setRefreshing(false);
        List<JobIssueHistoryBean.DataBean.RowsBean> jobList = bean.getData().getRows();
        List<JobIssueHistoryBean.DataBean.RowsBean.JJobBean> list = new ArrayList<>();
        for (int i = 0; i < jobList.size(); i++) {
            list.add(jobList.get(i).getJJob());
        }
        issueList.addAll(list);
        if (issueList.size() == 0 && pageNum == 1) {
            ll_unCollect.setVisibility(View.VISIBLE);
            tv_unCollect.setText(R.string.un_draft);
            // Tells the footer the data is empty and nothing more can be loaded.
            swipe_draft_work.loadMoreFinish(true, false);
        } else {
            if (pageNum < bean.getData().getPages()) {
                pageNum++;
                swipe_draft_work.loadMoreFinish(false, true);
            } else {
                swipe_draft_work.loadMoreFinish(false, false);
            }
            ll_unCollect.setVisibility(View.GONE);
        }
        // Redraws every row, not only the appended range.
        adapter.notifyDataSetChanged();
    }

    @Override
    @OnClick({R.id.ll_net_fail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_net_fail:
                // 刷新
                ll_net_fail.setVisibility(View.GONE);
                layout_loading.setVisibility(View.VISIBLE);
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
