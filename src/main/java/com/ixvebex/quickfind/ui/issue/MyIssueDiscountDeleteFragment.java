/*
 * Shows a paged, pull-to-refresh list of the user's discount posts fetched with the "down" status,
 * with a right-swipe delete button on each row. initData wires the swipe list, load-more footer
 * and click listeners, then NetCheck asks the presenter for page pageNum. getIssueDiscountDelete
 * appends each response's rows to issueList, advances pageNum and sets the load-more state, and a
 * refresh clears the list and starts again at page 1. Deleting sends the request and removes the
 * row from the list at once; deleteDiscount only shows a message.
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
import com.ixvebex.quickfind.presenter.MyIssueDiscountDeletePresenter;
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

public class MyIssueDiscountDeleteFragment extends XLazyFragment<MyIssueDiscountDeletePresenter> implements View.OnClickListener {
    @BindView(R.id.ll_net_fail)
    LinearLayout ll_net_fail;
    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;
    @BindView(R.id.ll_unCollect)
    LinearLayout ll_unCollect;
    @BindView(R.id.tv_unCollect)
    TextView tv_unCollect;
    @BindView(R.id.swipe_delete_discount)
    SwipeRecyclerView swipe_delete_discount;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    /**
     * Next page to request, starting at 1; it advances only in getIssueDiscountDelete when more
     * pages are reported, and a refresh resets it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private String token ;
    /**
     * The list instance the adapter displays; each change to it is followed by an adapter notify
     * call.
     */
    private List<DiscountIssueHistoryBean.DataBean.RowsBean.DiscountBean> issueList;
    private IssueDiscountHistoryAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Appending an empty string turns whatever getParam returns into a String; the token is
        // reused for every request.
        token = SharedPreferencesUtils.getParam(context,"token","") + "";
        /**加载更多视图*/
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(context);
        swipe_delete_discount.setLayoutManager(new LinearLayoutManager(context));
        swipe_delete_discount.setSwipeMenuCreator(mSwipeMenuCreator);
        /*菜单点击*/
        swipe_delete_discount.setOnItemMenuClickListener(onItemMenuClickListener);
        // The load-more view is added as a footer and also registered as the load-more view, so it
        // sits below the rows and follows loadMoreFinish.
        swipe_delete_discount.addFooterView(loadMoreView);
        /*设置加载更多View*/
        swipe_delete_discount.setLoadMoreView(loadMoreView);
        /*设置加载更多监听*/
        swipe_delete_discount.setLoadMoreListener(loadMoreListener);
        /*第一次默认是隐藏加载更多*/
        swipe_delete_discount.loadMoreFinish(false,true);
        /*item点击*/
        swipe_delete_discount.setOnItemClickListener(onItemClickListener);


        issueList = new ArrayList<>();
        // The adapter is built around this list, so later changes to issueList are what the
        // adapter shows.
        adapter = new IssueDiscountHistoryAdapter(context, issueList);
        swipe_delete_discount.setAdapter(adapter);
        // The first fetch runs before the refresh listener exists; NetCheck turns the spinner on
        // by itself.
        NetCheck();
        initSwipeRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_issue_discount_delete;
    }

    @Override
    public MyIssueDiscountDeletePresenter newP() {
        return new MyIssueDiscountDeletePresenter();
    }

    /**
     * 初始化刷新
     */
    public void initSwipeRefresh() {
        swipe_refresh.setColorSchemeResources(R.color.c_ffCC00);
        /**刷新监听*/
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first means the page 1 response is appended to an empty list instead of
                // after old rows.
                issueList.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                NetCheck();
            }
        });
    }

    /**
     * 检查网络
     */
    private void NetCheck() {
        // The spinner is switched off either in the offline branch below or when
        // getIssueDiscountDelete handles a response.
        swipe_refresh.setRefreshing(true);
        if (issueList==null){
            issueList = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new IssueDiscountHistoryAdapter(context, issueList);
        }

        //判断网络连接情况
        if (CheckNetworkUtils.checkNetworkState(context)){
            // loadMoreListener sends the same status string, so later pages come from the same
            // list as the first.
            getP().getDiscountHistory(token,pageNum,pageSize,"down");
            ll_net_fail.setVisibility(View.GONE);
        }else {
            ll_net_fail.setVisibility(View.VISIBLE);
            swipe_refresh.setRefreshing(false);
        }
    }

    /**
     * Each RowsBean is unwrapped to its DiscountBean and appended. Example: with pages = 2, the
     * page 1 response makes pageNum 2 and keeps load-more on; when page 2 arrives, 2 < 2 is false
     * and loadMoreFinish(false,false) ends loading.
     */
    public void getIssueDiscountDelete(DiscountIssueHistoryBean bean) {

        swipe_refresh.setRefreshing(false);
        List<DiscountIssueHistoryBean.DataBean.RowsBean> rows = bean.getData().getRows();
        List<DiscountIssueHistoryBean.DataBean.RowsBean.DiscountBean> list = new ArrayList<>();
        for (int i=0;i<rows.size();i++){
            list.add(rows.get(i).getDiscount());
        }
        issueList.addAll(list);
        //如果没有数据的话，显示空着页面
        if (issueList.size()==0 && pageNum==1){
            ll_unCollect.setVisibility(View.VISIBLE);
            tv_unCollect.setText(R.string.un_delete);
            // Reports empty data with no further pages, so the footer stops requesting.
            swipe_delete_discount.loadMoreFinish(true,false);
        }else{
            //判断是否还有下页数据
            if(pageNum<bean.getData().getPages()){
                pageNum++;
                swipe_delete_discount.loadMoreFinish(false,true);
            }else{
                swipe_delete_discount.loadMoreFinish(false,false);
            }
            ll_unCollect.setVisibility(View.GONE);
        }
        // A full notify covers the bulk append and a possible change of the empty view.
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_net_fail})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_net_fail:
                // Retry hides the error view, shows the loading layout and re-attaches the refresh
                // listener; NetCheck sends the request again.
                ll_net_fail.setVisibility(View.GONE);
                layout_loading.setVisibility(View.VISIBLE);
                //重新初始化刷新
                initSwipeRefresh();
                layout_loading.setVisibility(View.GONE);
                // The retry uses the current pageNum, which is still 1 after a failed first load.
                NetCheck();
                break;
        }
    }

    /*item 点击*/
    private OnItemClickListener onItemClickListener =new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int adapterPosition) {
            long id = issueList.get(adapterPosition).getId();
            // The clicked row's id is passed to the detail screen together with the delete-list
            // constant.
            DiscountDetailActivity.openActivity(context,Constants.mine_discount_delete,id,false);

        }
    };


    /*菜单点击*/
    private OnItemMenuClickListener onItemMenuClickListener= new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // Only a right-side item is created in mSwipeMenuCreator, so this branch is the delete
            // button.
            if(direction == SwipeRecyclerView.RIGHT_DIRECTION){
                /**
                 * 每次操作数据源后，需adapter.notifyItemRemoved(position)才会有动画，否则只是
                 * notifyDataSetChanged(),且demo中array.remove(position)要放在notifyItemRemoved(position)
                 * 前，否则会major bug.
                 */
                getP().getDelete(token,issueList.get(adapterPosition).getId());
                // The id is read before the row is removed, and removal comes before
                // notifyItemRemoved so the adapter already sees the smaller list; the row is gone
                // whatever the request's outcome.
                issueList.remove(adapterPosition);
                adapter.notifyItemRemoved(adapterPosition);
            }
        }
    };

    /*侧滑编辑栏*/
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {

            // The dp_70 dimension resource is converted to pixels for the button width;
            // MATCH_PARENT makes the button as tall as the row.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            SwipeMenuItem rightItem = new SwipeMenuItem(context).setBackground(R.color.c_ffCC00)
                    .setText(R.string.delete).setTextSize(16)
                    .setWidth(width).setHeight(height);
            swipeRightMenu.addMenuItem(rightItem); // 右侧添加一个Menuitem。

        }
    };

    /*上滑加载*/
    private SwipeRecyclerView.LoadMoreListener loadMoreListener =new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Uses the pageNum advanced by the last response, so this asks for the next page
            // without changing it.
            getP().getDiscountHistory(token,pageNum,pageSize,"down");
        }
    };
    public void deleteDiscount(DefaultBean bean) {
        // The row was already removed in the menu handler, so only the message is shown here.
        ToastUtil.showShort(context, "信息删除成功！");
    }
}
