/*
 * Shows a centered confirmation popup whose message is fixed at construction, with a confirm and a
 * cancel button. The confirm button only forwards to the listener given through
 * setCommitClickListener and leaves the popup open, so that listener or a later popDismiss call
 * has to close it. The cancel button and outside taps close it directly. initIsSurePop builds a
 * new popup only when none is visible.
 */
package com.ixvebex.quickfind.utils.popupWindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixvebex.quickfind.R;

/**
 * 二次确认弹窗
 */
public class IsSurePop {

    private Context context;
    private View parent;
    private CommonPopupWindow pop;
    private String textPoint;

    public IsSurePop(Context context, View parent, String textPoint){
        this.context = context;
        this.parent = parent;
        this.textPoint = textPoint;
    }

    public void initIsSurePop(){
        if(pop == null || !pop.isShowing()){
            pop = new CommonPopupWindow.Builder(context)
                    .setView(R.layout.layout_issure_point)
                    .setBackGroundLevel(0.5f)
                    .setAnimationStyle(R.style.pop_showUp)
                    .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                        @Override
                        public void getChildView(View view, int layoutResId) {
                            TextView tv_isSure_point =  view.findViewById(R.id.tv_isSure_point);
                            TextView tv_mine_commit =  view.findViewById(R.id.tv_mine_commit);
                            TextView tv_mine_cancel =  view.findViewById(R.id.tv_mine_cancel);
                            tv_isSure_point.setText(textPoint);
                            // The listener field is read when the button is tapped, not when the
                            // popup is built, so setCommitClickListener may run before or after
                            // initIsSurePop as long as it runs before the first confirm tap.
                            tv_mine_commit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    commitClickListener.commitClick();
                                }
                            });

                            tv_mine_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pop.dismiss();
                                }
                            });
                        }
                    })
                    .setOutsideTouchable(true)
                    .create();
            pop.showAtLocation(parent, Gravity.CENTER,0,0);
        }
    }

    public void popDismiss(){
        if(pop != null){
            pop.dismiss();
        }
    }
    /**
     * Called on confirm; the popup does not dismiss itself after calling it.
     */
    private CommitClickListener commitClickListener;

    public interface CommitClickListener{void commitClick();}

    public void setCommitClickListener(CommitClickListener commitClickListener) {
        this.commitClickListener = commitClickListener;
    }
}
