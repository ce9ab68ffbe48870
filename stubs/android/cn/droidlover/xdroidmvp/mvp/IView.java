/** Replacement for XDroidMvp's IView (not served for the support library): what every screen supplies. */
package cn.droidlover.xdroidmvp.mvp;

import android.os.Bundle;

/**
 * P is left unbounded so that raw subclasses may declare {@code public Object newP()}.
 */
public interface IView<P> {
    int getLayoutId();

    void initData(Bundle savedInstanceState);

    P newP();
}
