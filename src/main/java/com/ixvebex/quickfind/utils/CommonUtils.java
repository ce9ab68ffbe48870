/*
 * Static helpers that read resources through the application-wide instance, report the installed
 * package's version, format numbers and strings, encode bitmaps as PNG bytes, and pass
 * server-prepared order data to the WeChat and Alipay payment SDKs. The resource helpers all go
 * through getResoure, so they need FindApplication's instance but no Context from the caller. The
 * payment methods only forward data: they build no order and report no payment outcome.
 */
package com.ixvebex.quickfind.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.ixvebex.quickfind.FindApplication;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.WxOrderBean;
import com.ixvebex.quickfind.utils.aliPay.AliPayUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
    public static Drawable getDrawable(int r) {
        return CommonUtils.getResoure().getDrawable(r);
    }

    public static String getString(int r) {
        return CommonUtils.getResoure().getString(r);
    }

    public static int getColor(int r) {
        return getResoure().getColor(r);
    }

    public static int SetTextSize(int r) {
        return getResoure().getDimensionPixelSize(r);
    }

    public static int deviceWidth() {
        return getResoure().getDisplayMetrics().widthPixels;
    }

    public static int deviceHeight(Context context) {
        return getResoure().getDisplayMetrics().heightPixels;
    }


    public static Resources getResoure() {
        return FindApplication.getInstance().getResources();
    }

    /**
     * 获取版本
     *
     * @param context 上下文
     */
    public static String getAppVersionName(Context context) {
        String versionName = null;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        // If the lookup throws, versionName stays null and string concatenation yields "Vnull";
        // for a version name of 1.2 the result is "V1.2".
        return "V" + versionName;
    }

    /**
     * 获取升级版本
     *
     * @param context 上下文
     */
    public static long getAppVersionCode(Context context) {
        long versionCode = 0;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.getLongVersionCode();
        } catch (Exception | NoSuchMethodError e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionCode;
    }

    /**
     * 除法保留一位小数
     */
    public static String txfloat(int xf, int x) {
        DecimalFormat df = new DecimalFormat("0.0");
        // The cast makes this a float division, so 7 and 3 give 2.333… and format as "2.3"; a zero
        // divisor gives infinity or NaN instead of throwing.
        return df.format((float) xf / x);
    }

    /**
     * 微信下单
     */
    public static void wxOrder(Context context, WxOrderBean wxOrderBean) {
        if (wxOrderBean != null) {
            String prepayId, nonceStr, timeStamp, sign;
            prepayId = wxOrderBean.getData().getPrepayid();
            nonceStr = wxOrderBean.getData().getNoncestr();
            timeStamp = wxOrderBean.getData().getTimestamp();
            sign = wxOrderBean.getData().getSign();
            // The prepay id and the nonce must both be non-empty, or no request is sent; the
            // bean's data and these two fields must be non-null, because equals is called on them.
            if (!prepayId.equals("") && !nonceStr.equals("")) {
                IWXAPI msgApi = WXAPIFactory.createWXAPI(context, Constants.WeChatAPPID);
                PayReq request = new PayReq();
                request.appId = Constants.WeChatAPPID;
                request.partnerId = Constants.WeChatStoreNu;
                request.prepayId = prepayId;
                request.nonceStr = nonceStr;
                request.timeStamp = timeStamp;
                request.packageValue = "Sign=WXPay";
                request.sign = sign;
                // The boolean that sendReq returns is ignored, so this method does not report
                // whether the request was handed over.
                msgApi.sendReq(request);
            }
        }
    }

    public static void aliOrder(Context context, DefaultBean2 defaultBean2) {
        String aliOrder = defaultBean2.getData().toString();
        AliPayUtil.ALiPayBuilder builder = new AliPayUtil.ALiPayBuilder();
        // The cast requires context to be an Activity, or a ClassCastException is thrown; the
        // order string is whatever the data object's toString yields.
        builder.build().toALiPay((Activity) context, aliOrder);
    }

    /**
     * 截取字符串中最后一组10位数字
     */
    public static String splitNum(String str){
        Pattern p = Pattern.compile("\\d{10}");
        Matcher m = p.matcher(str);
        String res="";//保存截取到的数字
        // find scans left to right over non-overlapping matches, so res keeps the last one: in
        // "a12345678901234b0987654321" the matches are 1234567890 and 0987654321, and the second
        // is returned; with no run of ten digits the result is empty.
        while (m.find()){
            res = m.group();
        }
        return res;
    }

    /**
     * 截取字符串的后三位
     */
    public static String splitStr(String str){
        String res="";
        // Null strings and strings shorter than three characters give an empty result; "abcdef"
        // gives "def".
        if(!TextUtils.isEmpty(str) && str.length()>=3){
            res = str.substring(str.length()-3,str.length());
        }
        return res;
    }

    /**
     * 将图片转为PNG字节数组
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the output.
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
