package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate chat SDK's EMClient (native SDK plus chat server): the one client,
 * holding the in-process chat store.
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();

    /**
     * The instance works at once, with no init or login call first as the real SDK needs.
     */
    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
