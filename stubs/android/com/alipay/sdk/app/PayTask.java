package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (Alipay is a billing service that can't be had here):
 * every payment answers as cancelled by the user (resultStatus "6001"), so nothing is paid.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Both arguments are ignored, and the map holds only resultStatus, without the SDK's result
     * and memo entries.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        return Collections.singletonMap("resultStatus", "6001");
    }
}
