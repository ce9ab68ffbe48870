package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (Alipay is a billing service that can't be had here):
 * every payment answers as cancelled by the user (resultStatus "6001"), so nothing is paid. Only
 * a test's own call to setResultStatusForTest makes it answer otherwise.
 */
public class PayTask {
    private static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        return Collections.singletonMap("resultStatus", resultStatus);
    }

    /** For tests: the resultStatus later payments answer with (e.g. "9000", paid). */
    public static void setResultStatusForTest(String status) {
        resultStatus = status;
    }
}
