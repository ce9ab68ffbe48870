package com.hyphenate.easeui.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Hyphenate's EaseUI kit EaseChatMessageList (the kit runs on the native chat SDK):
 * the messages of one conversation from the in-process chat store, in a list under a pull to
 * refresh.
 */
public class EaseChatMessageList extends RelativeLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final ListView listView;
    private final ArrayAdapter<String> adapter;
    private String toChatUsername;

    public EaseChatMessageList(Context context) {
        this(context, null);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        swipeRefreshLayout.addView(listView);
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull only reloads the whole conversation again, whereas EaseUI's pull loads
                // the older messages.
                refresh();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Shows the conversation with toChatUsername. The chat type and the custom row provider are
     * accepted; every row is a plain text row.
     */
    public void init(String toChatUsername, int chatType, Object customChatRowProvider) {
        this.toChatUsername = toChatUsername;
        refresh();
    }

    public void refresh() {
        adapter.clear();
        if (toChatUsername != null) {
            List<EMMessage> messages = EMClient.getInstance().chatManager().getConversation(toChatUsername).getAllMessages();
            for (EMMessage message : messages) {
                adapter.add(message.getText());
            }
        }
    }

    public void refreshSelectLast() {
        refresh();
        listView.setSelection(adapter.getCount() - 1);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }
}
