/** Replacement for XDroidMvp's XLazyFragment (not served for the support library): a lazily started fragment. */
package cn.droidlover.xdroidmvp.mvp;

import android.os.Bundle;

/**
 * For ViewPager pages: initData runs the first time the page is shown with its view (again after
 * its view is recreated). onStartLazy/onStopLazy follow the page being shown and hidden, whether by
 * the pager's user-visible hint or by resume/pause; onDestoryLazy runs when an initialised view
 * is destroyed.
 */
public abstract class XLazyFragment<P extends IPresent> extends XFragment<P> {
    private Bundle savedState;
    private boolean viewReady;
    private boolean resumed;
    private boolean inited;
    private boolean started;

    @Override
    void onViewReady(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        viewReady = true;
        update();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        update();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        update();
    }

    @Override
    public void onPause() {
        resumed = false;
        update();
        super.onPause();
    }

    private void update() {
        boolean show = viewReady && resumed && getUserVisibleHint();
        if (show == started) {
            return;
        }
        started = show;
        if (show) {
            if (!inited) {
                inited = true;
                initData(savedState);
            }
            onStartLazy();
        } else {
            onStopLazy();
        }
    }

    protected void onStartLazy() {
    }

    protected void onStopLazy() {
    }

    protected void onDestoryLazy() {
    }

    @Override
    public void onDestroyView() {
        if (inited) {
            onDestoryLazy();
        }
        inited = false;
        viewReady = false;
        super.onDestroyView();
    }
}
