package com.hyphenate.easeui;

/**
 * Stand-in for Hyphenate's EaseUI kit EaseConstant (the kit runs on the native chat SDK): chat
 * types and the argument keys of EaseChatFragment.
 */
public class EaseConstant {
    public static final int CHATTYPE_SINGLE = 1;
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String EXTRA_USER_ID = "userId";
}
