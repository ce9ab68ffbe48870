/*
 * Shows a centered popup holding a WebView that loads one of two agreement pages, chosen by an int
 * type, and lets the caller close it later. initAgreementPop builds a fresh CommonPopupWindow only
 * when none exists or the last one is hidden, so a call while it is visible does nothing.
 * popDismiss closes whichever popup was built last.
 */
package com.ixvebex.quickfind.utils.popupWindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;

import com.ixvebex.quickfind.R;

public class AgreementPop {
    private Context context;
    private View parent;
    private CommonPopupWindow pop;

    public AgreementPop(Context context, View parent){
        this.context = context;
        this.parent = parent;
    }

    /**
     * 用户协议或者隐私政策
     * @param type 1 用户手册  0：用户政策
     */
    public void initAgreementPop(final int type){
        if(pop == null || !pop.isShowing()){
            pop = new CommonPopupWindow.Builder(context)
                    .setView(R.layout.layout_user_agreement)
                    .setBackGroundLevel(0.5f)
                    .setAnimationStyle(R.style.pop_showUp)
                    .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                        @Override
                        public void getChildView(View view, int layoutResId) {
                            // A type of 1 loads the first page; any other value, not only 0, loads
                            // the second.
                            WebView web_user_agreement = view.findViewById(R.id.web_user_agreement);
                            web_user_agreement.getSettings().setUseWideViewPort(true);
                            web_user_agreement.getSettings().setLoadWithOverviewMode(true);
                            web_user_agreement.loadUrl(type == 1 ? "https://www.agreement-host.example/quickfind.html":"https://www.agreement-host.example/privacyPolicy.html");

                            // Wide view port with overview mode fits the page to the popup's
                            // width, and text zoom 200 then doubles the font size within that
                            // layout.
                            web_user_agreement.getSettings().setTextZoom(200);

                        }
                    })
                    .setOutsideTouchable(true)
                    .create();
            pop.showAtLocation(parent,Gravity.CENTER,0,0);
        }


    }

    public void popDismiss(){
        if(pop != null){
            pop.dismiss();
        }
    }

}
