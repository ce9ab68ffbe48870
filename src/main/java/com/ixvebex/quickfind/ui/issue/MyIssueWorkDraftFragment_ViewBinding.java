/*
 * Fills the fragment's view fields by looking up each id in the inflated layout and routes clicks
 * on the network-failure panel to the fragment's onClick. The constructor must run before the
 * fragment uses those fields. unbind sets them back to null, removes the click listener, and may
 * be called only once.
 */
package com.ixvebex.quickfind.ui.issue;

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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyIssueWorkDraftFragment_ViewBinding implements Unbinder {
    private MyIssueWorkDraftFragment target;

    /**
     * Kept so unbind can detach the click listener it set.
     */
    private View llNetFailView;

    @UiThread
    public MyIssueWorkDraftFragment_ViewBinding(final MyIssueWorkDraftFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or has the wrong type; the quoted text names the field in
        // that error.
        target.swipe_draft_work = Utils.findRequiredViewAsType(source, R.id.swipe_draft_work, "field 'swipe_draft_work'", SwipeRecyclerView.class);
        target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
        // One lookup serves both the field and the click method, as the error text says.
        View view = Utils.findRequiredView(source, R.id.ll_net_fail, "field 'll_net_fail' and method 'onClick'");
        target.ll_net_fail = Utils.castView(view, R.id.ll_net_fail, "field 'll_net_fail'", LinearLayout.class);
        llNetFailView = view;
        // The debouncing listener filters rapid repeat taps before forwarding to the fragment.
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
        MyIssueWorkDraftFragment target = this.target;
        // The first unbind nulls target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipe_draft_work = null;
        target.swipe_refresh = null;
        target.ll_net_fail = null;
        target.ll_unCollect = null;
        target.tv_unCollect = null;
        target.layout_loading = null;

        // Removing the listener stops the panel from holding a reference to the fragment.
        llNetFailView.setOnClickListener(null);
        llNetFailView = null;
    }
}
