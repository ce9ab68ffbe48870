package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

/**
 * Stand-in for the Hyphenate chat SDK's EMMessage (native SDK plus chat server): a text message
 * to a user, with the callback told when it is sent.
 */
public class EMMessage {
    private final String text;
    private final String to;
    EMCallBack callback;

    private EMMessage(String text, String to) {
        this.text = text;
        this.to = to;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(content, username);
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    public String getText() {
        return text;
    }

    public String getTo() {
        return to;
    }
}
