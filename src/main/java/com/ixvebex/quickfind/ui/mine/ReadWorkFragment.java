/*
 * Shows the viewed-job history for the stored token in a list, with pull-to-refresh, an
 * empty-history notice and a network-failure panel. initData reads the token and calls NetCheck,
 * which builds readList and its adapter once and, when the network is up, asks the presenter for
 * the list. getReadWork takes a ReadWorkBean, refills readList from it and attaches the adapter
 * through initHistoryAdapter. Tapping a row opens the job's detail screen. A row's delete control
 * sends a delete request and drops the row locally, and clear-all does the same for the whole
 * list.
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
import com.ixvebex.quickfind.adapter.ReadWorkHistoryAdapter;
import com.ixvebex.quickfind.model.DefaultBean;
import com.ixvebex.quickfind.model.ReadWorkBean;
import com.ixvebex.quickfind.presenter.ReadWorkPresenter;
import com.ixvebex.quickfind.ui.work.WorkDetailActivity;
import com.ixvebex.quickfind.utils.CheckNetworkUtils;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;
import com.ixvebex.quickfind.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class ReadWorkFragment extends XLazyFragment<ReadWorkPresenter> implements View.OnClickListener {
    @BindView(R.id.tv_clear_all)
    TextView tv_clear_all;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    @BindView(R.id.xrv_readWork)
    XRecyclerView xrv_readWork;
    @BindView(R.id.ll_net_fail)
    LinearLayout ll_net_fail;
    @BindView(R.id.ll_unCollect)
    LinearLayout ll_unCollect;
    @BindView(R.id.tv_unCollect)
    TextView tv_unCollect;
    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;
    /**
     * Built in NetCheck and passed to the adapter when the adapter is built. Every later change
     * clears or edits this same object; no new list is ever assigned.
     */
    private List<ReadWorkBean.DataBean> readList;
    private ReadWorkHistoryAdapter readWorkAdapter;
    /**
     * Read once in initData, with an empty string as the default. It is sent with every list,
     * delete and clear request.
     */
    private String token;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The cast assumes the stored "token" value is a String.
        token = (String) SharedPreferencesUtils.getParam(context, "token", "");
        tv_unCollect.setText(R.string.no_history);
        // NetCheck must run before initSwipeRefresh or any click. It creates readList and
        // readWorkAdapter, which those handlers use directly.
        NetCheck();
        initSwipeRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_read_work;
    }

    @Override
    public ReadWorkPresenter newP() {
        return new ReadWorkPresenter();
    }

    /**
     * Replaces the shown rows with the data in readWorkBean. An empty result only shows the empty
     * notice. A non-empty one shows the clear-all text and hides the notice. The refresh spinner
     * is stopped before the list is filled.
     */
    public void getReadWork(ReadWorkBean readWorkBean) {
        readList.clear();
        swipe_refresh.setRefreshing(false);
        readList.addAll(readWorkBean.getData());
        if (readList.size() == 0) {
            ll_unCollect.setVisibility(View.VISIBLE);
        } else {
            tv_clear_all.setVisibility(View.VISIBLE);
            ll_unCollect.setVisibility(View.GONE);
        }
        initHistoryAdapter();

    }

    public void deleteHistory(DefaultBean bean) {
    }

    /**
     * Pull-to-refresh empties the list on screen at once, then reuses NetCheck to request it
     * again. The spinner stops in getReadWork, or in NetCheck when offline.
     */
    public void initSwipeRefresh() {
        swipe_refresh.setColorSchemeResources(R.color.c_ffCC00);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                readList.clear();
                readWorkAdapter.notifyDataSetChanged();
                NetCheck();
            }
        });
    }

    /**
     * 初始化Adapter，判断网络是否连接并请求数据
     **/
    private void NetCheck() {
        if (readList == null) {
            readList = new ArrayList<>();
        }
        if (readWorkAdapter == null) {
            readWorkAdapter = new ReadWorkHistoryAdapter(context, readList);
        }
        if (CheckNetworkUtils.checkNetworkState(context)) {
            getP().getReadWorkList(token);
            ll_net_fail.setVisibility(View.GONE);
        } else {
            // Offline, no reply will arrive to stop a pull-to-refresh spinner.
            swipe_refresh.setRefreshing(false);
            ll_net_fail.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 加载Adapter数据
     **/
    private void initHistoryAdapter() {
        // Runs from getReadWork on every reply, so the layout manager, adapter and each listener
        // below are set anew each time. The list is first attached only after data arrives.
        xrv_readWork.verticalLayoutManager(context);
        xrv_readWork.setAdapter(readWorkAdapter);
        readWorkAdapter.setItemClickListener(new ReadWorkHistoryAdapter.ItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // position indexes readList directly, so the adapter's positions must follow this
                // list's order.
                long jobId = readList.get(position).getJobId();
                WorkDetailActivity.openActivity(context, Constants.mine_work_list, jobId, true);
            }
        });

        readWorkAdapter.setMyOnClickListener(new ReadWorkHistoryAdapter.MyOnClickListener() {
            @Override
            public void onClick(int position) {
                // The job id is read before the row is removed. The row is dropped only while
                // position is still inside readList, and notifyItemRemoved takes out just that
                // row.
                getP().deleteReadHistory(readList.get(position).getJobId(), "delete", token);
                if (position < readList.size()) {
                    readList.remove(position);
                    readWorkAdapter.notifyItemRemoved(position);
                }
                //判断浏览记录是否为空
                if (readList.size() == 0) {
                    ll_unCollect.setVisibility(View.VISIBLE);
                    tv_clear_all.setVisibility(View.GONE);
                } else {
                    ll_unCollect.setVisibility(View.GONE);
                }
            }
        });
        //刷新
        xrv_readWork.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            // This refresh path asks the presenter directly rather than going through NetCheck.
            // getReadWork refills the list when data comes back.
            @Override
            public void onRefresh() {
                readList.clear();
                getP().getReadWorkList(token);
            }

            // Paging is not used here, because getReadWork always replaces the whole list.
            @Override
            public void onLoadMore(int page) {
            }
        });
    }

    @Override
    @OnClick({R.id.tv_clear_all, R.id.ll_net_fail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear_all:
                // Clear-all reuses deleteReadHistory with the action "clear" and -10 in the
                // argument that carries a job id for single deletes. It then empties the list and
                // shows the empty notice without waiting for a reply.
                getP().deleteReadHistory(-10, "clear", token);
                readList.clear();
                readWorkAdapter.notifyDataSetChanged();
                ll_unCollect.setVisibility(View.VISIBLE);
                tv_clear_all.setVisibility(View.GONE);
                break;
            case R.id.ll_net_fail:
                ll_net_fail.setVisibility(View.GONE);
                layout_loading.setVisibility(View.VISIBLE);
                readList.clear();
                readWorkAdapter.notifyDataSetChanged();
                // NetCheck keeps the existing list and adapter, so they are cleared first and old
                // rows do not show while the new request runs.
                NetCheck();
                layout_loading.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
