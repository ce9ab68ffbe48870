/*
 * Lazy-loaded page that lists discount history entries through ReadDiscountPresenter, using a
 * token read from shared preferences. NetCheck creates the shared readList and its adapter on
 * first use, then either asks the presenter for the list or shows the network-failure panel.
 * getReadDiscount appends received rows, switches the empty-state and clear-all views, and
 * reattaches the adapter and its listeners. Pull-to-refresh, the retry panel, row delete and
 * clear-all all edit readList in place, so the adapter always sees the same list object.
 */
package com.ixvebex.quickfind.ui.mine;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XLazyFragment;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.adapter.ReadDiscountHistoryAdapter;
import com.ixvebex.quickfind.model.DefaultBean;
import com.ixvebex.quickfind.model.ReadDiscountBean;
import com.ixvebex.quickfind.presenter.ReadDiscountPresenter;
import com.ixvebex.quickfind.ui.discounts.DiscountDetailActivity;
import com.ixvebex.quickfind.utils.CheckNetworkUtils;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;
import com.ixvebex.quickfind.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class ReadDiscountFragment extends XLazyFragment<ReadDiscountPresenter> implements View.OnClickListener {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;

    @BindView(R.id.xrv_readDiscount)
    XRecyclerView xrv_readDiscount;

    @BindView(R.id.tv_clear_all)
    TextView tv_clear_all;

    @BindView(R.id.ll_net_fail)
    LinearLayout ll_net_fail;

    @BindView(R.id.ll_unCollect)
    LinearLayout ll_unCollect;

    @BindView(R.id.tv_unCollect)
    TextView tv_unCollect;

    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;

    /**
     * Read once in initData and sent unchanged with every request. It is an empty string when
     * nothing is saved.
     */
    private String token;
    private int pageSize = 20;
    private int pageNum = 1;
    private ReadDiscountHistoryAdapter readDiscountAdapter;
    /**
     * Shared by reference with readDiscountAdapter. It is only cleared, appended to or trimmed in
     * place, never replaced, so the adapter keeps showing the current rows.
     */
    private List<ReadDiscountBean.DataBean> readList;

    @Override
    public void initData(Bundle bundle) {
        token = (String) SharedPreferencesUtils.getParam(context, "token", "");
        tv_unCollect.setText(R.string.no_history);
        // NetCheck must run here, before any refresh or click can fire, because it creates
        // readList and the adapter that those handlers use.
        NetCheck();
        initSwipeRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_read_discount;
    }

    @Override
    public ReadDiscountPresenter newP() {
        return new ReadDiscountPresenter();
    }

    public void initSwipeRefresh() {
        swipe_refresh.setColorSchemeResources(R.color.c_ffCC00);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Clears the rows before reloading. Without this step the new reply would be added
                // after the old rows, because getReadDiscount only appends.
                readList.clear();
                readDiscountAdapter.notifyDataSetChanged();
                NetCheck();
            }
        });
    }

    public void getReadDiscount(ReadDiscountBean readDiscountBean) {
        // Stops the pull-to-refresh spinner once data has arrived.
        swipe_refresh.setRefreshing(false);

        // Appends rather than replaces; the reload paths clear readList first. For example, 3 old
        // rows plus a reply of 4 would give 7 rows.
        readList.addAll(readDiscountBean.getData());
        // An empty result shows the empty-state panel and leaves tv_clear_all unchanged. A
        // non-empty result shows clear-all and hides the panel.
        if (readList.size() == 0) ll_unCollect.setVisibility(View.VISIBLE);
        else {
            tv_clear_all.setVisibility(View.VISIBLE);
            ll_unCollect.setVisibility(View.GONE);
        }

        // Runs on every reply and sets the layout manager, the adapter and all listeners again,
        // reusing the same adapter object.
        initHistoryAdapter();
    }

    public void deleteDiscountHistory(DefaultBean content) {

    }

    private void NetCheck() {
        // Creates the list and adapter only once. Later calls reuse them, so the adapter stays
        // tied to the same list.
        if (readList == null) readList = new ArrayList<>();
        if (readDiscountAdapter == null) readDiscountAdapter = new ReadDiscountHistoryAdapter(context, readList);
        if (CheckNetworkUtils.checkNetworkState(context)) {
            // Sends the list request and hides any earlier failure panel.
            getP().getReadDiscountList(token);
            ll_net_fail.setVisibility(View.GONE);
        } else {
            // Offline, no reply will arrive to stop a pull-to-refresh spinner.
            swipe_refresh.setRefreshing(false);
            ll_net_fail.setVisibility(View.VISIBLE);
        }
    }

    private void initHistoryAdapter() {
        xrv_readDiscount.verticalLayoutManager(context);

        xrv_readDiscount.setAdapter(readDiscountAdapter);
        readDiscountAdapter.setMyOnClickListener(new ReadDiscountHistoryAdapter.MyOnClickListener() {
            @Override
            public void onClick(int position) {
                // Sends the delete request for the tapped row, then removes the row locally right
                // away without waiting for a reply.
                getP().deleteReadDiscountList(token, readList.get(position).getDiscountId(), "delete");
                if (position < readList.size()) {
                    readList.remove(position);
                    readDiscountAdapter.notifyItemRemoved(position);
                }
                // When the last row is gone, the empty panel appears and clear-all is hidden;
                // otherwise the empty panel stays hidden.
                if (readList.size() == 0) {
                    ll_unCollect.setVisibility(View.VISIBLE);
                    tv_clear_all.setVisibility(View.GONE);
                } else ll_unCollect.setVisibility(View.GONE);

            }
        });
        readDiscountAdapter.setItemClickListener(new ReadDiscountHistoryAdapter.ItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Opens the detail screen for the tapped row's discountId, passing
                // Constants.mine_discount_list and true.
                long discountId = readList.get(position).getDiscountId();
                DiscountDetailActivity.openActivity(context, Constants.mine_discount_list, discountId, true);
            }
        });
        xrv_readDiscount.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {

            // XRecyclerView's own refresh clears the rows and requests the list again; the rows
            // are refilled when getReadDiscount receives the new data.
            @Override
            public void onRefresh() {
                readList.clear();
                getP().getReadDiscountList(token);
            }

            @Override
            public void onLoadMore(int page) {

            }
        });
    }

    /**
     * Handles the two bound click targets: clear-all and the network-failure panel.
     */
    @OnClick({R.id.tv_clear_all, R.id.ll_net_fail})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear_all:
                // Sends the presenter the fixed id -10L with the action "clear", then empties the
                // list and switches to the empty state at once, without waiting for a reply.
                getP().deleteReadDiscountList(token, -10L, "clear");
                readList.clear();
                readDiscountAdapter.notifyDataSetChanged();

                ll_unCollect.setVisibility(View.VISIBLE);
                tv_clear_all.setVisibility(View.GONE);
                break;
            case R.id.ll_net_fail:
                // Retry: hides the failure panel, shows the loading layout, drops the old rows and
                // runs NetCheck again. If the device is still offline, NetCheck shows the failure
                // panel again. The loading layout is hidden as soon as NetCheck returns.
                ll_net_fail.setVisibility(View.GONE);
                layout_loading.setVisibility(View.VISIBLE);
                readList.clear();
                readDiscountAdapter.notifyDataSetChanged();
                NetCheck();
                layout_loading.setVisibility(View.GONE);
                break;
            default:
        }
    }
}
