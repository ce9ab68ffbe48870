/** Replacement for XDroidMvp's IPresent (not served for the support library). */
package cn.droidlover.xdroidmvp.mvp;

public interface IPresent<V extends IView> {
    void attachV(V view);
}
