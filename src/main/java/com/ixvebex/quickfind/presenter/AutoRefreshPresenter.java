package com.ixvebex.quickfind.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.google.gson.Gson;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.mine.AutoRefreshActivity;
import com.ixvebex.quickfind.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Saves the user's auto-refresh times by posting a JSON body and hands the server's DefaultBean2
 * reply to AutoRefreshActivity.setRefreshTime; errors are only shown as a toast.
 */
public class AutoRefreshPresenter extends XPresent<AutoRefreshActivity> {

    public void setRefrshTime(String token, String timeList){
        // Unlike the header-based services, the token travels inside the JSON body under the key
        // X-Token, beside timeList.
        Map<String, Object> map = new HashMap<>();
        map.put("X-Token", token);
        map.put("timeList", timeList);
        Gson gson = new Gson();
        // timeList is a String, so Gson writes it as a JSON string, not an array: for token "t"
        // and timeList "8,12" the body is {"X-Token":"t","timeList":"8,12"}, with key order set by
        // HashMap iteration.
        String strEntity = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        QFApi.getAutoRefreshService().setRefresh(body)
                .compose(XApi.<DefaultBean2>getApiTransformer())
                .compose(XApi.<DefaultBean2>getScheduler())
                .compose(getV().<DefaultBean2>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean2>() {
                    @Override
                    public void onNext(DefaultBean2 defaultBean2) {
                        getV().setRefreshTime(defaultBean2);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV(), error.toString());
                    }
                });
    }
}
