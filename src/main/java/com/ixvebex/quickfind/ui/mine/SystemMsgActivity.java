/*
 * Lists system notices in pages of 20, with pull-to-refresh, load-more at the bottom,
 * swipe-to-delete and a network-failure panel. initData sets up the swipe menu, the load-more
 * footer and the adapter around msgList, then NetCheck asks the presenter for page pageNum.
 * getSystemMsg takes the returned page, appends its unseen rows and decides whether more pages
 * remain. pageNum and msgList are shared by the refresh, load-more, delete and reply paths. Each
 * of those paths either resets both or derives pageNum from msgList's size. Tapping a row opens
 * its detail screen by id.
 */
package com.ixvebex.quickfind.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.adapter.SystemMsgAdapter;
import com.ixvebex.quickfind.base.BaseActivity;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.SystemMsgBean;
import com.ixvebex.quickfind.presenter.SystemMsgPresenter;
import com.ixvebex.quickfind.utils.CheckNetworkUtils;
import com.ixvebex.quickfind.utils.DefineLoadMoreView;
import com.ixvebex.quickfind.utils.SharedPreferencesUtils;
import com.ixvebex.quickfind.utils.SwipeRecyclerVoidUtil;
import com.ixvebex.quickfind.utils.TitleBarLayout;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgActivity extends BaseActivity<SystemMsgPresenter> implements View.OnClickListener {
    @BindView(R.id.tbl_system)
    TitleBarLayout tbl_system;
    @BindView(R.id.ll_net_fail)
    LinearLayout ll_net_fail;
    @BindView(R.id.ll_unCollect)
    LinearLayout ll_unCollect;
    @BindView(R.id.tv_net_fail)
    TextView tv_net_fail;
    @BindView(R.id.tv_unCollect)
    TextView tv_unCollect;
    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    @BindView(R.id.swipe_recycle_systemMsg)
    SwipeRecyclerView swipe_recycle_systemMsg;
    /**
     * Built by appending the stored "token" value to an empty string, so it is a String whatever
     * getParam returns. It is sent with every list and delete request.
     */
    private String token;
    private SystemMsgAdapter msgAdapter;
    private List<SystemMsgBean.DataBean.RowsBean> msgList;
    /**
     * pageNum is the next page to request. It advances in getSystemMsg while more pages remain,
     * load-more sets it from the rows shown, and pull-to-refresh resets it to 1.
     */
    private int pageSize = 20;
    private int pageNum = 1;
    private SwipeRecyclerView.LoadMoreListener loadMoreListener =
            new SwipeRecyclerView.LoadMoreListener() {
                // With pageSize 20, a full first page leaves msgList at 20, so this asks for page
                // 20/20+1 = 2 and that reply is appended from index 0. After two deletes msgList
                // holds 18, so page 18/20+1 = 1 is asked for again. getSystemMsg then skips its
                // first 18%20 = 18 rows and appends only the two rows that moved up.
                @Override
                public void onLoadMore() {
                    // Requests the page holding the row after the last one shown. Rows deleted here
                    // have left the server's list, so the next page number alone would skip as many.
                    pageNum = msgList.size() / pageSize + 1;
                    getP().getSystemMsg(token, pageNum, pageSize);
                }
            };
    /**
     * 条目Menu点击事件。
     */
    private OnItemMenuClickListener onItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();
            // The delete request is sent for the row at adapterPosition whichever side the menu
            // was on. The row leaves msgList only for a right-side menu.
            getP().addOrDelete(token, msgList.get(adapterPosition).getId(), "delete");
            // 左侧还是右侧菜单：
            int direction = menuBridge.getDirection();
            // 菜单在Item中的Position：
            int menuPosition = menuBridge.getPosition();
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                msgList.remove(adapterPosition);
                // The shorter msgList is what the next load-more uses to work out its page number.
                msgAdapter.notifyItemRemoved(adapterPosition);
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        tbl_system.setLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tbl_system.setTitle("系统通知");
        token = "" + SharedPreferencesUtils.getParam(context, "token", "");
        //添加Recycle滑动效果
        SwipeRecyclerVoidUtil swipeVoid = new SwipeRecyclerVoidUtil(context, R.string.delete, 16);
        // One view serves as both the footer added to the list and the view the list drives for
        // its load-more state.
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(context);
        //布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        swipe_recycle_systemMsg.setLayoutManager(linearLayoutManager);
        // 添加滑动侧边菜单。
        swipe_recycle_systemMsg.setSwipeMenuCreator(swipeVoid.mSwipeMenuCreator);
        // 滑动菜单点击监听
        swipe_recycle_systemMsg.setOnItemMenuClickListener(onItemMenuClickListener);
        //加载更多
        swipe_recycle_systemMsg.addFooterView(loadMoreView);
        swipe_recycle_systemMsg.setLoadMoreView(loadMoreView);
        swipe_recycle_systemMsg.setLoadMoreListener(loadMoreListener);

        msgList = new ArrayList<>();
        msgAdapter = new SystemMsgAdapter(context, msgList);
        // Marks the load-more view as not empty and as having more to load, before the first reply
        // arrives.
        swipe_recycle_systemMsg.loadMoreFinish(false, true);
        swipe_recycle_systemMsg.setAdapter(msgAdapter);
        // The first request goes out with pageNum still at 1. The refresh listener is set
        // afterwards.
        NetCheck();
        initSwipeRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_msg;
    }

    @Override
    public SystemMsgPresenter newP() {
        return new SystemMsgPresenter();
    }

    /**
     * 判断网络是否连接并请求数据，设置Adapter点击事件
     **/
    private void NetCheck() {
        // The spinner is turned off in getSystemMsg, or below when offline.
        swipe_refresh.setRefreshing(true);
        if (msgList == null) {
            msgList = new ArrayList<>();
        }
        if (msgAdapter == null) {
            msgAdapter = new SystemMsgAdapter(context, msgList);
        }
        if (CheckNetworkUtils.checkNetworkState(context)) {
            getP().getSystemMsg(token, pageNum, pageSize);
            ll_net_fail.setVisibility(View.GONE);
        } else {
            // Offline, no reply will arrive to stop the spinner or hide the loading layout.
            swipe_refresh.setRefreshing(false);
            layout_loading.setVisibility(View.GONE);
            ll_net_fail.setVisibility(View.VISIBLE);
        }
        // The row click listener is set again on every call. It reads the row's id from msgList at
        // the moment of the click.
        msgAdapter.setItemClickListener(new SystemMsgAdapter.ItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                long id = msgList.get(position).getId();
                SystemMsgDetailActivity.openActivity(context, id);
            }
        });
    }

    public void initSwipeRefresh() {
        swipe_refresh.setColorSchemeResources(R.color.c_ffCC00);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing msgList and resetting pageNum to 1 go together. getSystemMsg appends
                // and skips msgList.size() % pageSize rows, so rows left over would cut into the
                // first page.
                msgList.clear();
                msgAdapter.notifyDataSetChanged();
                pageNum = 1;
                NetCheck();
            }
        });
    }

    /**
     * Handles one page reply. It hides the spinner and loading layout, appends the rows not yet
     * shown, then sets the load-more state by comparing pageNum with the page count in the reply.
     */
    public void getSystemMsg(SystemMsgBean systemMsgBean) {
        swipe_refresh.setRefreshing(false);
        layout_loading.setVisibility(View.GONE);
        List<SystemMsgBean.DataBean.RowsBean> list = systemMsgBean.getData()
                .getRows();
        // Rows are appended, so a fresh first page needs msgList cleared beforehand. After deletes
        // the page begins with rows already shown; those are skipped.
        msgList.addAll(list.subList(Math.min(msgList.size() % pageSize, list.size()), list.size()));
        // Nothing shown after the first page: the empty notice appears and load-more is marked as
        // empty with nothing more to load.
        if (msgList.size() == 0 && pageNum == 1) {
            ll_unCollect.setVisibility(View.VISIBLE);
            tv_unCollect.setText(R.string.no_system_msg);
            swipe_recycle_systemMsg.loadMoreFinish(true, false);
        } else {
            // With 3 pages, a reply for page 1 moves pageNum to 2 and keeps load-more open. A
            // reply for page 3 leaves pageNum at 3 and closes it.
            if (pageNum >= systemMsgBean.getData().getPages()) {
                swipe_recycle_systemMsg.loadMoreFinish(false, false);
            } else {
                pageNum++;
                swipe_recycle_systemMsg.loadMoreFinish(false, true);
            }
            ll_unCollect.setVisibility(View.GONE);
        }
        msgAdapter.notifyDataSetChanged();
    }

    public void deleteMsg(DefaultBean2 bean2) {
    }

    /**
     * Starts this screen from activity with no extras. It reads the token from shared preferences
     * itself.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, SystemMsgActivity.class);
        activity.startActivity(intent);
    }

    @OnClick({R.id.ll_net_fail})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_net_fail:
                ll_net_fail.setVisibility(View.GONE);
                // The loading layout is hidden again in getSystemMsg, or in NetCheck when offline.
                layout_loading.setVisibility(View.VISIBLE);
                // Replies are appended to msgList, so it is emptied before NetCheck requests
                // again.
                msgList.clear();
                msgAdapter.notifyDataSetChanged();
                NetCheck();
                break;
            default:
                break;
        }
    }
}
