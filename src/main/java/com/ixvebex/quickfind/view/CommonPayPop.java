/*
 * Shows a bottom sheet of payment choices and reports the chosen option through one of three
 * caller-set listeners. initPayWay inflates the layout, shows the recharge row only for payType 1,
 * and wires each row to call its listener, or open RechargeActivity for the recharge row, and then
 * dismiss the sheet. The constructor's context is cast to Activity both for anchoring and for
 * navigation, so it must be an Activity. A new sheet is built only when none is visible.
 */
package com.ixvebex.quickfind.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.ui.mine.RechargeActivity;
import com.ixvebex.quickfind.utils.popupWindow.CommonPopupWindow;

public class CommonPayPop {
    private Context context;
    private CommonPopupWindow payWayPop;
    /**
     * 微信支付按钮点击监听
     */
    public WxClickListener wxClickListener;

    /**
     * The field is read when the wx row is tapped, so it must be set before that tap, not
     * necessarily before initPayWay.
     */
    public void setWxClickListener(WxClickListener wxClickListener){
        this.wxClickListener = wxClickListener;
    }

    /**
     * 阿里支付按钮点击监听
     */
    public AliClickListener aliClickListener;

    public void setAliClickListener(AliClickListener aliClickListener){
        this.aliClickListener = aliClickListener;
    }

    /**
     * 取消按钮点击监听
     */
    public CancelClickListener cancelClickListener;

    /**
     * Only the cancel button calls this listener; a close by an outside touch does not.
     */
    public void setCancelClickListener(CancelClickListener cancelClickListener){
        this.cancelClickListener = cancelClickListener;
    }


    public CommonPayPop(Context context){
        this.context = context;
    }

    /**
     * 显示支付方式弹窗
     * @param payType 1:充值 0:不显示充值
     */
    public void initPayWay(final int payType){
        if(payWayPop == null || !payWayPop.isShowing()){
            payWayPop = new CommonPopupWindow.Builder(context)
                    .setView(R.layout.layout_pay_pop)
                    .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(0.5f)
                    .setAnimationStyle(R.style.pop_showUp)
                    .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                        @Override
                        public void getChildView(View view, int layoutResId) {

                            LinearLayout ll_wePay = view.findViewById(R.id.ll_wePay);
                            LinearLayout ll_aliPay = view.findViewById(R.id.ll_aliPay);
                            LinearLayout ll_otherPay = view.findViewById(R.id.ll_otherPay);
                            TextView tv_cancel_pay = view.findViewById(R.id.tv_cancel_pay);

                            // Any payType other than 1 hides the recharge row, so its click
                            // listener below is wired but cannot be tapped.
                            if(payType == 1){
                                ll_otherPay.setVisibility(View.VISIBLE);
                            }else{
                                ll_otherPay.setVisibility(View.GONE);
                            }

                            ll_wePay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The listener runs first and the sheet closes after it
                                    // returns.
                                    wxClickListener.wxClick();
                                    payWayPop.dismiss();
                                }
                            });

                            ll_aliPay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    aliClickListener.aliClick();
                                    payWayPop.dismiss();
                                }
                            });

                            ll_otherPay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Routes from the constructor's context cast to Activity, then
                                    // closes the sheet after the launch is requested.
                                    Router.newIntent((Activity) context).to(RechargeActivity.class).launch();
                                    payWayPop.dismiss();
                                }
                            });

                            tv_cancel_pay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    cancelClickListener.cancelClick();
                                    payWayPop.dismiss();
                                }
                            });
                        }
                    })
                    .setOutsideTouchable(true)
                    .create();
            // Anchors to the activity's android.R.id.content view rather than a caller-given view,
            // placing the sheet at the bottom of the window.
            payWayPop.showAtLocation(((Activity) context).findViewById(android.R.id.content), Gravity.BOTTOM,0,0);
        }


    }

    public interface WxClickListener{
        void wxClick();
    }

    public interface AliClickListener{
        void aliClick();
    }

    public interface CancelClickListener{
        void cancelClick();
    }

}
