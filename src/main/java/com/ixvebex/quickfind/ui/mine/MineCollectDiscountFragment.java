/*
 * Shows the user's collected discounts in a paged list with pull-to-refresh, swipe-to-cancel and
 * tap-to-open detail. initData wires the list and its listeners, then NetCheck asks the presenter
 * for the page in pageNum. getDiscountCollect takes a fetched page, appends its new rows and sets
 * the load-more footer. collectList is the one list handed to the adapter and read by every
 * listener, and adapter positions are used directly as its indices. pageNum is shared by the
 * refresh, load-more and reply paths, and must still name the requested page when the reply is
 * handled.
 */
package com.ixvebex.quickfind.ui.mine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XLazyFragment;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.adapter.MineCollectDiscountAdapter;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.DiscountCollectListBean;
import com.ixvebex.quickfind.presenter.MineCollectDiscountPresenter;
import com.ixvebex.quickfind.ui.discounts.DiscountDetailActivity;
import com.ixvebex.quickfind.utils.CheckNetworkUtils;
import com.ixvebex.quickfind.utils.DefineLoadMoreView;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;
import com.ixvebex.quickfind.utils.SwipeRecyclerVoidUtil;
import com.ixvebex.quickfind.utils.Constants;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MineCollectDiscountFragment extends XLazyFragment<MineCollectDiscountPresenter> {
    @BindView(R.id.srl_collect_discount)
    SwipeRefreshLayout srl_collect_discount;//下拉刷新
    @BindView(R.id.xrv_discount_collect)
    SwipeRecyclerView xrv_discount_collect;//列表加载更多

    @BindView(R.id.ll_net_fail)
    LinearLayout ll_net_fail;//没网时
    @BindView(R.id.ll_unCollect)
    LinearLayout ll_unCollect;
    @BindView(R.id.tv_unCollect)
    TextView tv_unCollect;
    @BindView(R.id.tv_net_fail)
    TextView tv_net_fail;

    /**
     * The same list object goes to the adapter and is indexed by adapter position in the
     * listeners, so every change here is followed by an adapter notify.
     */
    private List<DiscountCollectListBean.DataBean.RecordsBean> collectList;
    private String token;
    /**
     * Rows per request, and the divisor that turns a shown-row count into a page number in
     * loadMoreListener and a skip offset in getDiscountCollect.
     */
    private int pageSize = 20;
    /**
     * 1-based page number, so the first request asks for page 1.
     */
    private int pageNum = 1;
    private MineCollectDiscountAdapter collectDiscountAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read once and sent with every request in this class; appending "" turns the returned
        // value into a String.
        token = SharedPreferencesUtils.getParam(context, "token", "") + "";

        SwipeRecyclerVoidUtil swipeVoid = new SwipeRecyclerVoidUtil(context, R.string.cancel_collect, 14);
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(context);
        //设置布局管理器
        xrv_discount_collect.setLayoutManager(new LinearLayoutManager(context));
        //设置菜单创建器。
        xrv_discount_collect.setSwipeMenuCreator(swipeVoid.mSwipeMenuCreator);
        //侧滑菜单点击监听
        xrv_discount_collect.setOnItemMenuClickListener(onItemMenuClickListener);
        xrv_discount_collect.addFooterView(loadMoreView);  // 添加为Footer。
        xrv_discount_collect.setLoadMoreView(loadMoreView); // 设置加载更多的View。
        xrv_discount_collect.setLoadMoreListener(loadMoreListener); // 加载更多的监听。
        //点击事件监听
        xrv_discount_collect.setOnItemClickListener(onItemClickListener);

        // The list must exist before NetCheck runs, because the page handler appends to it.
        collectList = new ArrayList<>();
        collectDiscountAdapter = new MineCollectDiscountAdapter(context, collectList);
        xrv_discount_collect.setAdapter(collectDiscountAdapter);
        NetCheck();
        initSwipeRefresh();
    }

    private void NetCheck() {
        // The spinner is shown and the footer reopened (not empty, more to load) before the
        // network check, so an earlier no-more-data state does not block paging after a reload.
        srl_collect_discount.setRefreshing(true);
        xrv_discount_collect.loadMoreFinish(false, true);
        if (CheckNetworkUtils.checkNetworkState(context)){
            // Requests pageNum as it stands: onRefresh sets it to 1 first, while the retry click
            // leaves it unchanged.
            getP().getCollectDiscount(token,pageSize,pageNum);
            ll_net_fail.setVisibility(View.GONE);
        }else {
            // Nothing is requested without a network, so the spinner has to be stopped here and
            // the failure view shown instead.
            srl_collect_discount.setRefreshing(false);
            ll_net_fail.setVisibility(View.VISIBLE);
        }
    }

    public void addOrDeleteDiscount(DefaultBean2 bean) {

    }

    /**
     * 侧滑菜单点击监听
     */
    private OnItemMenuClickListener onItemMenuClickListener = (menuBridge, adapterPosition) -> {
        menuBridge.closeMenu();// 关闭被点击的菜单
        // The request is sent before the direction check; only the local row removal depends on
        // the direction.
        getP().addOrDelete(token,collectList.get(adapterPosition).getDiscountId(),2);//取消收藏

        int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
        int menuPosition = menuBridge.getPosition(); // 菜单的position。
        // adapterPosition must still index collectList when the row is removed.
        if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {//只有右侧滑动有取消收藏选项
            // The row is removed locally and not reloaded; the paging arithmetic in
            // loadMoreListener and getDiscountCollect makes up for the shift this causes in the
            // server's pages.
            collectList.remove(adapterPosition);
            collectDiscountAdapter.notifyItemRemoved(adapterPosition);
        }
    };

    /**
     * RecyclerView点击事件
     */
    private OnItemClickListener onItemClickListener = (view, adapterPosition) -> {
        long id=collectList.get(adapterPosition).getDiscountId();
        DiscountDetailActivity.openActivity(context,Constants.mine_discount_list,id,true);
    };


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_collect_discount;
    }

    @Override
    public MineCollectDiscountPresenter newP() {
        return new MineCollectDiscountPresenter();
    }

    /**
     * 下拉刷新
     */
    public void initSwipeRefresh() {
        srl_collect_discount.setColorSchemeResources(R.color.c_ffCC00);//这里动画颜色
        srl_collect_discount.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied before the fetch, so the skip offset in getDiscountCollect
                // (size % pageSize) is 0 and the whole first page is kept.
                pageNum = 1;
                collectList.clear();
                collectDiscountAdapter.notifyDataSetChanged();
                NetCheck();
            }
        });
    }

    /**
     * loadMoreListener加载更多监听事件
     */
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = () -> {
        // Requests the page holding the row after the last one shown. Rows cancelled here have
        // left the server's list, so the next page number alone would skip as many rows.
        pageNum = collectList.size() / pageSize + 1;
        // Example: pages 1 and 2 are loaded (40 rows) and three are cancelled, leaving 37; 37 / 20
        // + 1 = 2, so page 2 is requested again and getDiscountCollect skips its first 37 % 20 =
        // 17 rows.
        getP().getCollectDiscount(token, pageSize, pageNum);
    };

    /**
     * 获取收藏的优惠活动信息
     */
    public void getDiscountCollect(DiscountCollectListBean collectListBean) {
        // The spinner is stopped whether it was started by a pull, by a retry or by the first
        // load.
        srl_collect_discount.setRefreshing(false);
        List<DiscountCollectListBean.DataBean.RecordsBean> collect = collectListBean.getData().getRecords();
        // After cancels the page begins with rows already shown; those are skipped.
        collectList.addAll(collect.subList(Math.min(collectList.size() % pageSize, collect.size()), collect.size()));
        if (collectList.size() > 0){
            ll_unCollect.setVisibility(View.GONE);
            // pageNum still holds the page just received. For example, with 3 pages, page 2 is
            // below 3, so pageNum becomes 3 and the footer stays open, while page 3 closes it.
            if (pageNum >= collectListBean.getData().getPages()){//判断是否可以加载更多
                xrv_discount_collect.loadMoreFinish(false, false);
            }else {
                pageNum++;
                xrv_discount_collect.loadMoreFinish(false, true);
            }
        } else {//没有数据
            // The empty-state text appears only when page 1 is empty; an empty later page just
            // closes the footer with the no-data flag.
            if (pageNum == 1){//第一页没有数据时显示
                ll_unCollect.setVisibility(View.VISIBLE);
                tv_unCollect.setText(R.string.unCollect);
            }
            xrv_discount_collect.loadMoreFinish(true, false);//提示没有更多数据
        }
        // A full notify covers both the appended rows and a list that stayed empty.
        collectDiscountAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_net_fail})
    public void onViewClicked(View view) {
        switch (view.getId()){
            // Retry hides the failure view and empties the list, then calls NetCheck, which either
            // requests again or shows this view once more.
            case R.id.ll_net_fail:
                srl_collect_discount.setRefreshing(true);
                ll_net_fail.setVisibility(View.GONE);
                collectList.clear();
                collectDiscountAdapter.notifyDataSetChanged();
                NetCheck();
                break;
        }
    }
}
