/*
 * Binds SearchDiscountActivity's layout views into its fields through ButterKnife's Unbinder
 * contract. Four views (back, delete-history, search and clear-input) get debounced click
 * listeners that all forward to target.onClick, which tells them apart by id. The other six views
 * are only assigned. The clickable views are also kept here so that unbind can detach their
 * listeners after nulling the activity fields, and unbind may run only once.
 */
package com.ixvebex.quickfind.ui.discounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.utils.FlowLayout;
import com.ixvebex.quickfind.view.VpSwipeRefreshLayout;

public class SearchDiscountActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private SearchDiscountActivity target;

  /**
   * Only views with listeners are kept here, because unbind needs them after the activity's fields
   * are cleared.
   */
  private View ivLeftBackView;

  private View ivDeleteSearchView;

  private View tvDiscountSearchView;

  private View rlSearchWordClearView;

  /**
   * Uses the window decor view as the lookup root, so it must run after setContentView.
   */
  @UiThread
  public SearchDiscountActivity_ViewBinding(SearchDiscountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDiscountActivity_ViewBinding(final SearchDiscountActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here with the quoted field named, before any
    // listener is set.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'iv_left_back' and method 'onClick'");
    target.iv_left_back = Utils.castView(view, R.id.iv_left_back, "field 'iv_left_back'", ImageView.class);
    ivLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_search, "field 'iv_delete_search' and method 'onClick'");
    target.iv_delete_search = Utils.castView(view, R.id.iv_delete_search, "field 'iv_delete_search'", ImageView.class);
    ivDeleteSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without listeners are cast directly and not kept, since unbind only needs to null the
    // activity's field.
    target.et_input_discount = Utils.findRequiredViewAsType(source, R.id.et_input_discount, "field 'et_input_discount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_discount_search, "field 'tv_discount_search' and method 'onClick'");
    target.tv_discount_search = Utils.castView(view, R.id.tv_discount_search, "field 'tv_discount_search'", TextView.class);
    tvDiscountSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ff_hot = Utils.findRequiredViewAsType(source, R.id.ff_hot, "field 'ff_hot'", FlowLayout.class);
    target.ff_search = Utils.findRequiredViewAsType(source, R.id.ff_search, "field 'ff_search'", FlowLayout.class);
    target.xrv_discount = Utils.findRequiredViewAsType(source, R.id.xrv_discount, "field 'xrv_discount'", XRecyclerView.class);
    target.srl_discount = Utils.findRequiredViewAsType(source, R.id.srl_discount, "field 'srl_discount'", VpSwipeRefreshLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_searchWord_clear, "field 'rl_searchWord_clear' and method 'onClick'");
    target.rl_searchWord_clear = Utils.castView(view, R.id.rl_searchWord_clear, "field 'rl_searchWord_clear'", RelativeLayout.class);
    rlSearchWordClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDiscountActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left_back = null;
    target.iv_delete_search = null;
    target.et_input_discount = null;
    target.tv_discount_search = null;
    target.ff_hot = null;
    target.ff_search = null;
    target.xrv_discount = null;
    target.srl_discount = null;
    target.ll_search = null;
    target.rl_searchWord_clear = null;

    // The listeners capture the activity, so they are removed to stop the views from keeping it
    // reachable.
    ivLeftBackView.setOnClickListener(null);
    ivLeftBackView = null;
    ivDeleteSearchView.setOnClickListener(null);
    ivDeleteSearchView = null;
    tvDiscountSearchView.setOnClickListener(null);
    tvDiscountSearchView = null;
    rlSearchWordClearView.setOnClickListener(null);
    rlSearchWordClearView = null;
  }
}
