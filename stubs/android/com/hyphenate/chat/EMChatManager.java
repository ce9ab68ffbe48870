package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Hyphenate chat SDK's EMChatManager (native SDK plus chat server, which can't
 * be had): an in-process store of conversations. Sending keeps the message in its conversation
 * and tells its callback at once; nothing leaves the device.
 */
public class EMChatManager {
    private final Map<String, EMConversation> conversations = new HashMap<>();

    EMChatManager() {
    }

    public synchronized void sendMessage(EMMessage message) {
        getConversation(message.getTo()).messages.add(message);
        if (message.callback != null) {
            // Only onSuccess is ever called here; onError and onProgress never are, as nothing can
            // fail.
            message.callback.onSuccess();
        }
    }

    public synchronized EMConversation getConversation(String username) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation();
            conversations.put(username, conversation);
        }
        return conversation;
    }
}
