/*
 * Hands an order string to the Alipay SDK and opens a result screen from its answer. Each instance
 * comes from ALiPayBuilder.build(), since the constructor is private.
 */
package com.ixvebex.quickfind.utils.aliPay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.ixvebex.quickfind.ui.payResult.PayFailActivity;
import com.ixvebex.quickfind.ui.payResult.PaySuccessActivity;

import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 支付宝支付：把后台给的订单串交给支付宝，按结果打开支付结果页。
 */
public class AliPayUtil {

    private AliPayUtil() {
    }

    /**
     * The Alipay call blocks, so it runs off the main thread. resultStatus "9000" means paid and
     * opens PaySuccessActivity; any other answer (e.g. "6001", cancelled) opens PayFailActivity.
     */
    public void toALiPay(final Activity activity, final String orderInfo) {
        Observable.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() {
                // The second argument true lets the SDK show its loading screen. payV2 returns a
                // map whose resultStatus entry carries the outcome.
                return new PayTask(activity).payV2(orderInfo, true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> result) {
                        // Comparing from the literal side also handles a missing resultStatus,
                        // which then opens the fail page.
                        if ("9000".equals(result.get("resultStatus"))) {
                            PaySuccessActivity.openActivity(activity);
                        } else {
                            PayFailActivity.openActivity(activity);
                        }
                    }
                });
    }

    public static class ALiPayBuilder {
        public AliPayUtil build() {
            return new AliPayUtil();
        }
    }
}
