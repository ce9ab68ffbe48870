/*
 * Static helpers that read connectivity and location state from system services for a given
 * Context. Each method returns false when its system service is unavailable, so callers need no
 * null checks. The network checks all look only at the currently active network.
 */
package com.ixvebex.quickfind.utils;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckNetworkUtils {
    /**
     * 检查网络连接状态
     * @param context
     * @return boolean 连接状态
     */
    public static boolean checkNetworkState(Context context){
        // Starts false and becomes true only when an active network exists and reports itself
        // available.
        boolean netState = false;
        // 获取系统的连接服务
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // 获取网络的连接情况
        NetworkInfo activeNetInfo = connectivity!=null ? connectivity.getActiveNetworkInfo() : null;
        if(activeNetInfo!=null&&activeNetInfo.isAvailable()){
            netState = true;
        }
        return netState;
    }
    /**
     * 检查GPS状态(APP需要先获取到定位权限)
     * @param context
     * @return boolean 连接状态
     */
    public static boolean isOpenGps(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
        return locationManager != null
                && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
    /**
     * Wifi网络是否可用
     * @param context
     * @return boolean 连接状态
     */
    public static boolean wifiConnected(Context context){
        // Starts true and is cleared by any of three cases: no active network, an active network
        // that is not Wi-Fi, or one that is not available.
        boolean flag = true;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = connectivityManager!=null ? connectivityManager.getActiveNetworkInfo() : null;
        // Only the active network is checked, so a Wi-Fi link that is not currently the active
        // network counts as false.
        if(wifiNetworkInfo==null||wifiNetworkInfo.getType()!= ConnectivityManager.TYPE_WIFI||!(wifiNetworkInfo.isAvailable())){
            flag = false;
        }
        return flag;
    }
    /**
     * 移动数据是否可用
     * @param context
     * @return boolean 连接状态
     */
    public static boolean mobilDataConnected(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileNetworkInfo = connectivityManager!=null ? connectivityManager.getActiveNetworkInfo() : null;
        // True when the active network is of mobile type; its availability is not checked here.
        if(mobileNetworkInfo!=null&&mobileNetworkInfo.getType()==ConnectivityManager.TYPE_MOBILE){
            return true;
        }else {
            return false;
        }
    }
}
