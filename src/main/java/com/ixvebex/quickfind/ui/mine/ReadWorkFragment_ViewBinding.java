/*
 * Connects ReadWorkFragment's annotated view fields to the views found by id under a given root
 * view. Clicks on tv_clear_all and ll_net_fail are routed to the fragment's onClick. The
 * constructor fills every field at once and fails if a required view is missing or of the wrong
 * type. unbind releases them all again and may be called only once. The two clickable views are
 * also kept in fields so unbind can remove their listeners.
 */
package com.ixvebex.quickfind.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.ixvebex.quickfind.R;

public class ReadWorkFragment_ViewBinding implements Unbinder {
    private ReadWorkFragment target;

    /**
     * Kept only so unbind can detach the click listener set on tv_clear_all. view2131231058 plays
     * the same role for ll_net_fail.
     */
    private View view2131231406;
    private View view2131231058;

    @UiThread
    public ReadWorkFragment_ViewBinding(final ReadWorkFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is absent under source. The quoted description names the
        // field in that failure.
        target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
        target.xrv_readWork = Utils.findRequiredViewAsType(source, R.id.xrv_readWork, "field 'xrv_readWork'", XRecyclerView.class);
        // findRequiredView followed by castView lets one lookup serve both the field and the click
        // wiring. That is why its description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_clear_all, "field 'tv_clear_all' and method 'onClick'");
        target.tv_clear_all = Utils.castView(view, R.id.tv_clear_all, "field 'tv_clear_all'", TextView.class);
        view2131231406 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a burst of
        // taps reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_net_fail, "field 'll_net_fail' and method 'onClick'");
        target.ll_net_fail = Utils.castView(view, R.id.ll_net_fail, "field 'll_net_fail'", LinearLayout.class);
        view2131231058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_unCollect = Utils.findRequiredViewAsType(source, R.id.ll_unCollect, "field 'll_unCollect'", LinearLayout.class);
        target.tv_unCollect = Utils.findRequiredViewAsType(source, R.id.tv_unCollect, "field 'tv_unCollect'", TextView.class);
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadWorkFragment target = this.target;
        // target is set to null before the fields are cleared, so a second unbind stops here with
        // an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipe_refresh = null;
        target.xrv_readWork = null;
        target.tv_clear_all = null;
        target.ll_net_fail = null;
        target.ll_unCollect = null;
        target.tv_unCollect = null;
        target.layout_loading = null;

        // Removing the listeners drops the anonymous handlers, which still refer to the fragment
        // through target.
        view2131231406.setOnClickListener(null);
        view2131231406 = null;
        view2131231058.setOnClickListener(null);
        view2131231058 = null;
    }
}
