/** Replacement for XDroidMvp's ApiSubscriber (not served for the support library): turns failures into NetError. */
package cn.droidlover.xdroidmvp.net;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import io.reactivex.subscribers.ResourceSubscriber;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Subclasses implement onNext and onFail. A NetError from XApi's transformer passes through; a
 * malformed body is a parse error; an I/O failure or an HTTP error status is a network error.
 */
public abstract class ApiSubscriber<T> extends ResourceSubscriber<T> {

    @Override
    public void onError(Throwable e) {
        NetError error;
        if (e instanceof NetError) {
            error = (NetError) e;
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            error = new NetError("数据解析错误", e, NetError.ParseError);
        } else if (e instanceof IOException || e instanceof HttpException) {
            error = new NetError("网络连接失败，请检查网络", e, NetError.NoConnectError);
        } else {
            error = new NetError("请求失败：" + e, e, NetError.OtherError);
        }
        onFail(error);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onFail(NetError error);
}
