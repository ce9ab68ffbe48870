/*
 * Reads the user id and chat type from the arguments, with single chat as the fallback, and puts
 * an EaseChatMessageList above an input row. 发送 sends only non-blank trimmed text, and only when a
 * user id is present, then clears the box and refreshes the list.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.widget.EaseChatMessageList;

/**
 * Stand-in for Hyphenate's EaseUI kit EaseChatFragment (the kit runs on the native chat SDK):
 * the conversation with the "userId" argument, with a text box whose 发送 button sends through
 * the in-process chat store.
 */
public class EaseChatFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final String toChatUsername = getArguments() == null ? null : getArguments().getString(EaseConstant.EXTRA_USER_ID);
        int chatType = getArguments() == null ? EaseConstant.CHATTYPE_SINGLE
                : getArguments().getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        final EaseChatMessageList messageList = new EaseChatMessageList(getContext());
        messageList.init(toChatUsername, chatType, null);
        root.addView(messageList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputRow = new LinearLayout(getContext());
        final EditText input = new EditText(getContext());
        Button send = new Button(getContext());
        send.setText("发送");
        inputRow.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        inputRow.addView(send);
        root.addView(inputRow);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.length() > 0 && toChatUsername != null) {
                    EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, toChatUsername));
                    input.setText("");
                    messageList.refreshSelectLast();
                }
            }
        });
        messageList.refreshSelectLast();
        return root;
    }
}
