package com.hyphenate;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMCallBack (the SDK is native code and needs
 * the chat server): told how sending a message went.
 */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
