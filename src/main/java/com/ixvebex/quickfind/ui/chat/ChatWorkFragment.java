/*
 * Lazily loaded tab for work-related chats, laid out with a pull-to-refresh wrapper and a single
 * item row. Pull-to-refresh shows the spinner for two seconds and then clears it without fetching
 * anything. Tapping the row only shows a toast.
 */
package com.ixvebex.quickfind.ui.chat;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XLazyFragment;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.utils.ToastUtil;

public class ChatWorkFragment extends XLazyFragment {

    @BindView(R.id.srl_chat_work)
    SwipeRefreshLayout srl_chat_work;
    @BindView(R.id.rl_item)
    RelativeLayout rl_item;//item

    @Override
    public void initData(Bundle savedInstanceState) {
        // The refresh listener is wired before the row click, and both use views bound from
        // fragment_chat_work.
        initSwipeRefresh();
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showShort(context, "跳转到对应的聊天页面");
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_work;
    }

    @Override
    public Object newP() {
        return null;
    }


    /**
     * 初始化下拉刷新
     */
    public void initSwipeRefresh() {
        srl_chat_work.setColorSchemeResources(R.color.c_ffCC00);
        srl_chat_work.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // postDelayed queues the runnable on the looper of the thread that created this
                // Handler, which is the main thread for a refresh callback. setRefreshing(false)
                // therefore runs there 2000 ms after each pull.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 延时后设置为不刷新状态，将下拉进度收起来
                        srl_chat_work.setRefreshing(false);
                    }
                }, 2000);
            }
        });
    }
}
