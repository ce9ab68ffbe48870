/*
 * Hosts a one-to-one chat screen built on the Hyphenate EaseUI chat fragment, opening the
 * conversation with the user id carried in the launching intent. On start it asks the permission
 * helper for microphone, storage, coarse location and camera access, and it closes the screen if
 * the helper reports failure. The system's permission results are routed back through the same
 * helper. A separate method sends a text message through the Hyphenate chat manager and reports
 * the send status with toasts.
 */
package com.ixvebex.quickfind.ui.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.base.BaseActivity;
import com.ixvebex.quickfind.utils.PermissionUtils.PermissionHelper;
import com.ixvebex.quickfind.utils.PermissionUtils.PermissionInterface;
import com.ixvebex.quickfind.utils.ToastUtil;

public class ChatDetailActivity extends BaseActivity implements PermissionInterface {

    /**
     * Created in initData and used again in onRequestPermissionsResult, so the result callback
     * depends on initData having run first.
     */
    private PermissionHelper helper;

    @Override
    public void initData(Bundle savedInstanceState) {
        helper = new PermissionHelper(this, this);
        helper.requestPermissions();

        // This is null if the intent carries no userId extra; it is passed to the fragment as is.
        String userId = getIntent().getStringExtra("userId");


        EaseChatFragment chatFragment = new EaseChatFragment();
        Bundle args = new Bundle();
        // EaseChatFragment reads the conversation type and the peer from these argument keys.
        args.putInt("chatType", EaseConstant.CHATTYPE_SINGLE);
        args.putString("userId", userId);
        chatFragment.setArguments(args);

        // The fragment is placed into the f_chatDetail container of activity_chat_detail, the
        // layout returned by getLayoutId.
        getSupportFragmentManager().beginTransaction().add(R.id.f_chatDetail, chatFragment).commit();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_detail;
    }

    @Override
    public Object newP() {
        return null;
    }

    public static void openActivity(Activity activity, String nickName) {
        // The second argument is stored under the userId extra, which initData reads back as the
        // chat peer.
        Intent intent = new Intent(activity, ChatDetailActivity.class);
        intent.putExtra("userId", nickName);
        activity.startActivity(intent);
    }


    public void sendMessage() {
        EMMessage message = EMMessage.createTxtSendMessage("拉倒吧，到底行不行", "123");
        // The status callback is attached before sendMessage so that the send's outcome reaches
        // it. onProgress shows a toast on every progress report.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                ToastUtil.showShort(ChatDetailActivity.this, "发送消息成功");
            }

            @Override
            public void onProgress(int i, String s) {
                ToastUtil.showShort(ChatDetailActivity.this, "发送消息过程中");
            }

            @Override
            public void onError(int i, String s) {
                ToastUtil.showShort(ChatDetailActivity.this, "发送消息失败");
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);

        EaseChatMessageList messageList = new EaseChatMessageList(this);
        messageList.init("234", EaseConstant.CHATTYPE_SINGLE, null);
        messageList.getSwipeRefreshLayout();
        messageList.refresh();
        messageList.refreshSelectLast();

    }


    @Override
    public int getPermissionsRequestCode() {
        // This is the request code the helper is given for this screen's permission request, and
        // results come back with the same code.
        return 1000;
    }

    @Override
    public String[] getPermissions() {
        return new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA
        };
    }

    @Override
    public void requestPermissionsSuccess() {

    }

    @Override
    public void requestPermissionsFail() {
        // When the helper reports that the permission request failed, the chat screen is closed.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When the helper returns false, the result goes on to the superclass's handling; a true
        // return ends it here.
        if (!helper.requestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
