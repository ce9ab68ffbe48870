/*
 * Shows the signed-in user's posted jobs that are in the "down" state as a paged list, where a tap
 * opens a job in WorkDetailActivity and a right swipe offers a delete action. Loading, paging and
 * refresh work as in the checking list: NetCheck or load-more asks for pageNum with status "down",
 * and getMyIssueWorkDelete appends the rows and advances pageNum while pages remain. A delete
 * sends the request and removes the row straight away. getDelete then only shows a fixed toast.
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
import com.ixvebex.quickfind.presenter.MyIssueWorkDeletePresenter;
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
 *  我发布的信息 已下架
 */
public class MyIssueWorkDeleteFragment extends XLazyFragment<MyIssueWorkDeletePresenter> implements View.OnClickListener{

    @BindView(R.id.swipe_delete_work)
    SwipeRecyclerView swipe_delete_work;//已下架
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
     * Rows in load order. Click and menu positions index straight into this list.
     */
    private List<JobIssueHistoryBean.DataBean.RowsBean.JJobBean> issueList;
    private IssueWorkHistoryAdapter adapter;

    /**
     * The next page to request. Only getMyIssueWorkDelete advances it, and only a refresh resets
     * it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private String token;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Appending "" makes a String. With no saved token, requests carry an empty token.
        token = SharedPreferencesUtils.getParam(context,"token","")+"";
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(context);
        swipe_delete_work.setLayoutManager(new LinearLayoutManager(context));//设置布局管理器
        swipe_delete_work.setSwipeMenuCreator(mSwipeMenuCreator);//设置侧滑菜单创建监听器
        swipe_delete_work.setOnItemMenuClickListener(onItemMenuClickListener);//设置菜单Item的点击事件
        swipe_delete_work.addFooterView(loadMoreView);//添加FooterView
        swipe_delete_work.setLoadMoreView(loadMoreView);//设置加载更多的View
        swipe_delete_work.setLoadMoreListener(loadMoreListener);//设置加载更多的监听数据用的
        swipe_delete_work.loadMoreFinish(false, true);//第一个参数表示数据是否为空,第二个参数表示是否还有更多数据
        swipe_delete_work.setOnItemClickListener(onItemClickListener);
        issueList = new ArrayList<>();
        adapter = new IssueWorkHistoryAdapter(context,issueList);
        swipe_delete_work.setAdapter(adapter);
        // The first request is for page 1, sent before the refresh listener exists.
        NetCheck();
        initSwipeRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_issue_work_delete;
    }

    @Override
    public MyIssueWorkDeletePresenter newP() {
        return new MyIssueWorkDeletePresenter();
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            int jobId = issueList.get(position).getId();
            // mine_work_delete tells the detail screen that this job came from the down list.
            WorkDetailActivity.openActivity(context,Constants.mine_work_delete,jobId,false);
        }
    };

    private OnItemMenuClickListener onItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();// 右侧还是左侧菜单
            // The only button is in the right menu, so this branch covers every delete.
            if(direction == SwipeRecyclerView.RIGHT_DIRECTION){
                // The id is read before the row is removed, because removal shifts the positions.
                // The row disappears without waiting for the reply, and getDelete does not put it
                // back.
                getP().getDelete(token,issueList.get(adapterPosition).getId());
                issueList.remove(adapterPosition);
                adapter.notifyItemRemoved(adapterPosition);
            }
        }
    };

    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // 70dp converted to pixels for the button width; the height fills the row.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            int height =ViewGroup.LayoutParams.MATCH_PARENT;
            SwipeMenuItem addItem = new SwipeMenuItem(context)
                    .setBackground(R.color.c_ffCC00)
                    .setText(R.string.delete)
                    .setTextSize(16)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(addItem);// 在Item右侧添加一个菜单。
        }
    };

    public void initSwipeRefresh() {
        swipe_refresh.setColorSchemeResources(R.color.c_ffCC00);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the list and resetting pageNum to 1 means the reply replaces the list
                // rather than adding to it, and lets the empty view appear.
                issueList.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                NetCheck();
            }
        });
    }

    private void NetCheck(){
        // The spinner starts here. The offline branch or getMyIssueWorkDelete stops it.
        swipe_refresh.setRefreshing(true);
        if (issueList == null){ issueList = new ArrayList<>();}
        if (adapter == null ){adapter = new IssueWorkHistoryAdapter(context,issueList);}
        if(CheckNetworkUtils.checkNetworkState(context)==true)
        {
            getP().getMineIssueWork(token,pageNum,pageSize,"down");
            ll_net_fail.setVisibility(View.GONE);
        } else {
            // When offline, no request is sent and pageNum keeps its value until the retry tap.
            ll_net_fail.setVisibility(View.VISIBLE);
            swipe_refresh.setRefreshing(false);
        }
    }

    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Asks for the page already advanced by the last result, without a network check.
            getP().getMineIssueWork(token,pageNum,pageSize,"down");
        }
    };

    public void getMyIssueWorkDelete(JobIssueHistoryBean jobIssueHistoryBean){
        swipe_refresh.setRefreshing(false);
        List<JobIssueHistoryBean.DataBean.RowsBean> jobList = jobIssueHistoryBean.getData().getRows();
        List<JobIssueHistoryBean.DataBean.RowsBean.JJobBean> issueBeanList= new ArrayList<>();
        for (int i = 0;i<jobList.size();i++){
            issueBeanList.add(jobList.get(i).getJJob());
        }
        issueList.addAll(issueBeanList);
        // Example: a first page with zero rows and an empty list shows un_delete and turns
        // load-more off with the empty flag set.
        if (issueList.size()== 0 && pageNum==1){
            ll_unCollect.setVisibility(View.VISIBLE);
            tv_unCollect.setText(R.string.un_delete);
            swipe_delete_work.loadMoreFinish(true, false);//数据为空
        }else {
            // Example: with pages = 2, page 1 moves pageNum to 2 and keeps load-more on. Page 2
            // ends it.
            if (pageNum < jobIssueHistoryBean.getData().getPages()){//还有更多数据
                pageNum ++;
                swipe_delete_work.loadMoreFinish(false, true);
            }else {
                swipe_delete_work.loadMoreFinish(false, false);//不显示loadMore
            }
            ll_unCollect.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    @OnClick({R.id.ll_net_fail})
    public void onClick(View view) {
        int id = view.getId();
        switch (id){
            case R.id.ll_net_fail:
                ll_net_fail.setVisibility(View.GONE);
                layout_loading.setVisibility(View.VISIBLE);
                // Calling initSwipeRefresh again replaces the listener that is already set, with
                // the same behaviour.
                initSwipeRefresh();
                layout_loading.setVisibility(View.GONE);
                // The retry sends the current pageNum, not page 1.
                NetCheck();
                break;
        }
    }

    public void getDelete(DefaultBean2 defaultBean2){
        // The text is fixed; the message in the bean is not shown.
        ToastUtil.showShort(context,"信息删除成功！");
    }
}
