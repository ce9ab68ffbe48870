/** Replacement for XDroidMvp's IModel (not served for the support library): how a response tells its errors. */
package cn.droidlover.xdroidmvp.net;

public interface IModel {
    boolean isNull();

    boolean isAuthError();

    boolean isBizError();

    String getErrorMsg();
}
