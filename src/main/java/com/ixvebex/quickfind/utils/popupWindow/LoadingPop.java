/*
 * Shows a centered loading popup with no controls and hides it on request. initSign builds a new
 * popup only when none is visible, and outside touches do not close it, so popDismiss is how it is
 * removed.
 */
package com.ixvebex.quickfind.utils.popupWindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.ixvebex.quickfind.R;

public class LoadingPop {

    private Context context;
    private View parent;
    private CommonPopupWindow popSign;

    public LoadingPop(Context context, View parent){
        this.context = context;
        this.parent = parent;
    }

    public void initSign(){
        if(popSign == null || !popSign.isShowing()){
            popSign = new CommonPopupWindow.Builder(context)
                    .setView(R.layout.layout_loading2)
                    .setBackGroundLevel(0.95f)
                    .setAnimationStyle(R.style.pop_showUp)
                    .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                        @Override
                        public void getChildView(View view, int layoutResId) {

                        }
                    })
                    .setOutsideTouchable(false)
                    .create();
            popSign.showAtLocation(parent, Gravity.CENTER,0,0);
        }
    }

    public void popDismiss(){
        if(popSign != null){
            popSign.dismiss();
        }
    }
}
