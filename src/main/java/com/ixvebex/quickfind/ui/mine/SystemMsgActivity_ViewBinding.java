/*
 * Connects SystemMsgActivity's annotated view fields to views looked up by id, and sends clicks on
 * ll_net_fail to the activity's onClick. The one-argument constructor uses the activity window's
 * decor view as the root, so it only finds the views once the content view is in place. The
 * two-argument constructor does the lookups and throws if any required view is missing or of the
 * wrong type. unbind nulls every field, removes the click listener and throws on a second call.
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

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.utils.TitleBarLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SystemMsgActivity_ViewBinding implements Unbinder {
    private SystemMsgActivity target;

    /**
     * Kept only so unbind can remove the click listener from ll_net_fail.
     */
    private View view2131231058;

    @UiThread
    public SystemMsgActivity_ViewBinding(SystemMsgActivity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    @UiThread
    public SystemMsgActivity_ViewBinding(final SystemMsgActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is absent under source. The quoted description names the
        // field in that failure.
        target.tbl_system = Utils.findRequiredViewAsType(source, R.id.tbl_system, "field 'tbl_system'", TitleBarLayout.class);
        target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
        target.swipe_recycle_systemMsg = Utils.findRequiredViewAsType(source, R.id.swipe_recycle_systemMsg, "field 'swipe_recycle_systemMsg'", SwipeRecyclerView.class);
        // findRequiredView followed by castView lets one lookup fill the field and receive the
        // click listener, which is why the description names both.
        view = Utils.findRequiredView(source, R.id.ll_net_fail, "field 'll_net_fail' and method 'onClick'");
        target.ll_net_fail = Utils.castView(view, R.id.ll_net_fail, "field 'll_net_fail'", LinearLayout.class);
        view2131231058 = view;
        // Clicks arriving in quick succession are dropped, so a burst of taps on the failure panel
        // reaches onClick, and so NetCheck, once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_unCollect = Utils.findRequiredViewAsType(source, R.id.ll_unCollect, "field 'll_unCollect'", LinearLayout.class);
        target.tv_unCollect = Utils.findRequiredViewAsType(source, R.id.tv_unCollect, "field 'tv_unCollect'", TextView.class);
        target.tv_net_fail = Utils.findRequiredViewAsType(source, R.id.tv_net_fail, "field 'tv_net_fail'", TextView.class);
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemMsgActivity target = this.target;
        // target is set to null before the fields, so a repeated unbind stops here with an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbl_system = null;
        target.swipe_refresh = null;
        target.swipe_recycle_systemMsg = null;
        target.ll_net_fail = null;
        target.ll_unCollect = null;
        target.tv_unCollect = null;
        target.tv_net_fail = null;
        target.layout_loading = null;

        // Removing the listener drops the anonymous handler's reference to the activity held
        // through target.
        view2131231058.setOnClickListener(null);
        view2131231058 = null;
    }
}
