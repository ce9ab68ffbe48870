/*
 * Shows the user's issued discounts as a paged, pull-to-refresh list and lets each row be taken
 * down through a right swipe menu. initData wires up the list, builds an empty issueList shared
 * with the adapter, then calls NetCheck, which asks the presenter for page pageNum of the "issued"
 * history. The presenter's reply arrives in getIssueDiscountIssue, which appends the rows and
 * advances pageNum while more pages remain. Pull-to-refresh clears the list and resets pageNum to
 * 1 before calling NetCheck again, and the load-more footer requests whatever page pageNum holds.
 * Taking a row down sends the request and removes the row at once; downDiscount only shows a
 * toast.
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
import com.ixvebex.quickfind.presenter.MyIssueDiscountIssuePresenter;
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

/**
 * The six bound views are assigned by MyIssueDiscountIssueFragment_ViewBinding, whose click
 * listener on ll_net_fail also forwards taps to onClick below.
 */
public class MyIssueDiscountIssueFragment extends XLazyFragment<MyIssueDiscountIssuePresenter> implements View.OnClickListener {

    @BindView(R.id.swipe_issue_discount)
    SwipeRecyclerView swipe_issue_discount;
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
     * The adapter holds this same list instance, so every add, remove or clear here must be
     * followed by an adapter notify call before the rows on screen change.
     */
    private List<DiscountIssueHistoryBean.DataBean.RowsBean.DiscountBean> issueList;
    private IssueDiscountHistoryAdapter adapter;
    /**
     * Next page to request, counting from 1; it is advanced only in getIssueDiscountIssue after a
     * page arrives, and it is reset to 1 on refresh.
     */
    private int pageNum = 1;
    /**
     * Number of rows asked for per page, passed unchanged to every history request.
     */
    private int pageSize = 20;
    private String token;

    @Override
    public void initData(Bundle bundle) {
        // Concatenating with "" turns the stored Object into a String, and the empty default is
        // used when no token is saved.
        token = "" + SharedPreferencesUtils.getParam(context, "token", "");
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(context);

        swipe_issue_discount.setLayoutManager(new LinearLayoutManager(context));// 布局管理器。
        swipe_issue_discount.setSwipeMenuCreator(mSwipeMenuCreator);
        swipe_issue_discount.setOnItemMenuClickListener(onItemMenuClickListener);
        swipe_issue_discount.addFooterView(loadMoreView);//添加底部
        swipe_issue_discount.setLoadMoreView(loadMoreView);// 添加LoadMoreView
        swipe_issue_discount.setLoadMoreListener(loadMoreListener);// 加载更多的监听
        // Starts the footer in the "more data" state, so reaching the end of the list can trigger
        // loadMoreListener.
        swipe_issue_discount.loadMoreFinish(false, true);// 显示LoadMore
        swipe_issue_discount.setOnItemClickListener(onItemClickListener);

        // The adapter is built on this exact list; getIssueDiscountIssue fills issueList in place
        // and relies on the adapter seeing those changes.
        issueList = new ArrayList<>();
        adapter = new IssueDiscountHistoryAdapter(context, issueList);
        swipe_issue_discount.setAdapter(adapter);

        // Loads page 1 before the refresh listener is installed; NetCheck turns the spinner on by
        // itself.
        NetCheck();

        initSwipeRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_issue_discount_issue;
    }

    @Override
    public MyIssueDiscountIssuePresenter newP() {
        return new MyIssueDiscountIssuePresenter();
    }

    /**
     * 刷新
     */
    public void initSwipeRefresh() {
        swipe_refresh.setColorSchemeResources(R.color.c_ffCC00);
        // setOnRefreshListener replaces any earlier listener, so when onClick calls this method
        // again only one listener remains.
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the list before resetting pageNum makes the next reply start again from
                // page 1 rather than append to the old rows.
                issueList.clear();
                adapter.notifyDataSetChanged();

                pageNum = 1;

                NetCheck();
            }
        });

    }

    /**
     * 网络优先检查
     */
    private void NetCheck() {
        // The spinner is turned off either by the offline branch below or by getIssueDiscountIssue
        // when the reply arrives.
        swipe_refresh.setRefreshing(true);
        if (issueList == null) {
            issueList = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new IssueDiscountHistoryAdapter(context, issueList);
        }

        // When offline, no request is sent and pageNum stays unchanged, so tapping ll_net_fail
        // retries the same page.
        if (CheckNetworkUtils.checkNetworkState(context)) {
            getP().getDiscountHistory(token, pageNum, pageSize, "issued");// 获取发布的优惠卷信息

            ll_net_fail.setVisibility(View.GONE);
        } else {
            ll_net_fail.setVisibility(View.VISIBLE);
            swipe_refresh.setRefreshing(false);
        }
    }

    /**
     * 获取某一分页发布的优惠卷信息
     *
     * @param bean
     */
    public void getIssueDiscountIssue(DiscountIssueHistoryBean bean) {
        // Receives the presenter's reply for the page that pageNum named when the request was
        // sent.
        swipe_refresh.setRefreshing(false);

        // Each row wraps one DiscountBean; only those inner beans are kept, in row order.
        List<DiscountIssueHistoryBean.DataBean.RowsBean> rows = bean.getData().getRows();
        List<DiscountIssueHistoryBean.DataBean.RowsBean.DiscountBean> list = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            list.add(rows.get(i).getDiscount());
        }
        issueList.addAll(list);

        // The empty view appears only when page 1 itself returned nothing; a refresh clears
        // issueList first, so its size here equals this page's count.
        if (issueList.size() == 0 && pageNum == 1) {
            ll_unCollect.setVisibility(View.VISIBLE);
            tv_unCollect.setText(R.string.un_issue);

            swipe_issue_discount.loadMoreFinish(true, false);// 隐藏LoadMore
        } else {
            // Example: with pageNum 1 and 3 pages, pageNum becomes 2 and the footer stays active;
            // once pageNum reaches 3, the footer reports that no more data is left.
            if (pageNum < bean.getData().getPages()) {// 未到最后
                pageNum++;
                swipe_issue_discount.loadMoreFinish(false, true);// 显示LoadMore
            } else {// 到最后
                swipe_issue_discount.loadMoreFinish(false, false);// 隐藏LoadMore
            }
            ll_unCollect.setVisibility(View.GONE);
        }

        // A full redraw covers both the appended rows and the cleared-list case after a refresh.
        adapter.notifyDataSetChanged();
    }

    /**
     * item 详情跳转
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int adapterPosition) {
            // adapterPosition is used directly as the index into issueList to find the discount's
            // id.
            long id = issueList.get(adapterPosition).getId();

            DiscountDetailActivity.openActivity(context, Constants.mine_discount_issued, id, true);
        }
    };

    /**
     * 菜单点击事件 滑动菜单
     */
    private OnItemMenuClickListener onItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed first so the swiped row slides back before it is removed below.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // mSwipeMenuCreator builds only a right-side menu with one item, so this branch
            // handles the take-down action.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                // The id is sent as a String here, and it is read before the row is removed so the
                // index still points at the right item.
                getP().getDown(token, String.valueOf(issueList.get(adapterPosition).getId()));// 下架某份出售的优惠卷

                // The row is removed at once without waiting for the reply, and notifyItemRemoved
                // animates only that one position.
                issueList.remove(adapterPosition);
                adapter.notifyItemRemoved(adapterPosition);
            }
        }
    };

    /**
     * 创建右侧滑动菜单：下架
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The 70dp dimension is converted to pixels for the item width; the height matches the
            // row.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            // MATCH_PARENT 自适应高度，保持和Item一样高;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                    .setBackground(R.color.c_ffCC00)
                    .setText(R.string.down) // 文字。
                    .setTextSize(16)
                    .setWidth(width)
                    .setHeight(height); // 宽高。
            swipeRightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
        }
    };

    /**
     * 加载更多
     */
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Requests the page that getIssueDiscountIssue last advanced pageNum to, which is the
            // page after the latest one received.
            getP().getDiscountHistory(token, pageNum, pageSize, "issued");// 获取发布的优惠卷信息
        }
    };

    @OnClick({R.id.ll_net_fail})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_net_fail:// 点击重新加载
                // Hides the error panel before retrying; NetCheck shows it again if the device is
                // still offline.
                ll_net_fail.setVisibility(View.GONE);

                layout_loading.setVisibility(View.VISIBLE);

                // This reinstalls the spinner colour and refresh listener; NetCheck below sends
                // the request again.
                initSwipeRefresh();
                layout_loading.setVisibility(View.GONE);
                NetCheck();
                break;
        }
    }

    /**
     * 某份出售过的优惠卷下架成功
     *
     * @param bean
     */
    public void downDiscount(DefaultBean bean) {
        // Runs once the presenter reports that the take-down succeeded; the row was already
        // removed by the menu handler.
        ToastUtil.showShort(context, "信息下架成功!");
    }
}
