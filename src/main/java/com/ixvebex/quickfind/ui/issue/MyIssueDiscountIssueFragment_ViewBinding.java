/*
 * Generated ButterKnife binding that fills MyIssueDiscountIssueFragment's view fields from a
 * layout root and sends clicks on ll_net_fail to the fragment's onClick. The constructor looks up
 * each view by id and casts it to the field's type. unbind clears every field and the click
 * listener, so the fragment no longer holds the views.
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

public class MyIssueDiscountIssueFragment_ViewBinding implements Unbinder {

    private MyIssueDiscountIssueFragment target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View view2131231058;

    @UiThread
    public MyIssueDiscountIssueFragment_ViewBinding(final MyIssueDiscountIssueFragment target, View source) {
        this.target = target;

        // Required lookups throw when the id is missing or the view has another type, so the
        // layout and these fields must stay in step.
        target.swipe_issue_discount = Utils.findRequiredViewAsType(source, R.id.swipe_issue_discount, "field 'swipe_issue_discount'", SwipeRecyclerView.class);
        target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
        view2131231058 = Utils.findRequiredView(source, R.id.ll_net_fail, "field 'll_net_fail' and method 'onClick'");
        target.ll_net_fail = Utils.castView(view2131231058, R.id.ll_net_fail, "field 'll_net_fail'", LinearLayout.class);
        ((View) view2131231058).setOnClickListener(new DebouncingOnClickListener() {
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
        MyIssueDiscountIssueFragment target = this.target;
        // A second unbind fails at once instead of silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipe_issue_discount = null;
        target.swipe_refresh = null;
        target.ll_net_fail = null;
        target.ll_unCollect = null;
        target.tv_unCollect = null;
        target.layout_loading = null;

        ((View) view2131231058).setOnClickListener(null);
        view2131231058 = null;
    }
}
