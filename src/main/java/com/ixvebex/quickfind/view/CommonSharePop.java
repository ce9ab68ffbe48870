/*
 * Shows a full-width bottom sheet with two share targets and sends a web page link, title and
 * description to WeChat through its OpenSDK. Each target calls shareWeb with a scene code, 1 for a
 * chat session and 2 for the timeline, then dismisses the sheet. shareWeb checks that the WeChat
 * app is installed, builds a web page message with the app logo as a PNG thumbnail, and sends the
 * request. The context must be an Activity because it is cast to one for anchoring.
 */
package com.ixvebex.quickfind.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.utils.ToastUtil;
import com.ixvebex.quickfind.utils.popupWindow.CommonPopupWindow;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class CommonSharePop {
    private Context context;
    private CommonPopupWindow sharePop;

    /**
     * Link, title and description are fixed at construction and reused by every share from this
     * instance.
     */
    private String webUrl;
    private String title;
    private String content;

    public CommonSharePop(Context context,String title,String content,String url){
        this.context = context;
        this.title = title;
        this.content = content;
        webUrl = url;
    }

    public void initSharePop(){
        if(sharePop == null || !sharePop.isShowing()){
            sharePop = new CommonPopupWindow.Builder(context)
                    .setView(R.layout.layout_share_pop)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(0.5f)
                    .setAnimationStyle(R.style.pop_showUp)
                    .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                        @Override
                        public void getChildView(View view, int layoutResId) {

                            LinearLayout ll_share_weChat_friend = view.findViewById(R.id.ll_share_weChat_friend);
                            TextView tv_share_weChat = view.findViewById(R.id.tv_share_weChat);

                            tv_share_weChat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    shareWeb(1);
                                    sharePop.dismiss();
                                }
                            });

                            ll_share_weChat_friend.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    shareWeb(2);
                                    sharePop.dismiss();
                                }
                            });
                        }
                    })
                    .setOutsideTouchable(true)
                    .create();
            sharePop.showAtLocation(((Activity) context).findViewById(android.R.id.content), Gravity.BOTTOM,0,0);
        }


    }

    private void shareWeb(int type){
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        // When the app is missing, only a short toast is shown and nothing is sent; the click
        // handler still dismisses the sheet.
        if(!wxapi.isWXAppInstalled()){
            ToastUtil.showShort(context,"您还没有安装微信");
        }else {
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = webUrl;
            WXMediaMessage msg = new WXMediaMessage(webpageObject);
            msg.title = title;
            msg.description = content;
            // The logo is decoded anew on each share and recycled by bmpToByteArray after
            // encoding, so this Bitmap must not be used after that call.
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo);
            //设置缩略图
            msg.thumbData = bmpToByteArray(thumb,true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
          req.transaction = "webpage";
          req.message = msg;
          // Any type other than 1 goes to the timeline, so 2 and every other value share there.
          if (type == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;// 分享到弹出的联系人
          } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;// 分享到朋友圈
          }
          wxapi.sendReq(req);
        }
    }

    /**
     * Encodes the bitmap as PNG into memory and returns the bytes; the quality value 100 has no
     * effect on lossless PNG. With needRecycle true the bitmap is recycled after compressing, so
     * callers must pass one they no longer need. A failure while closing the stream is printed and
     * the bytes are still returned.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
