/*
 * Attaches MapActivity's map view, title bar and four travel-mode views to its fields. A click on
 * any of the four mode views goes to the same onClick, which must tell them apart by the View it
 * receives. unbind nulls the fields, detaches the four listeners and can run only once.
 */
package com.ixvebex.quickfind.ui.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ixvebex.quickfind.R;
import com.ixvebex.quickfind.utils.TitleBarLayout;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as its already-cleared check.
   */
  private MapActivity target;

  /**
   * One private copy per clickable view, because unbind clears the target's fields before it
   * removes the listeners and so cannot use them.
   */
  private View tvBusView;

  private View tvDriveView;

  private View tvRideView;

  private View tvWalkView;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Roots the lookups at the decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a map_view that is missing or is not a MapView throws IllegalStateException
    // here.
    target.map_view = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'map_view'", MapView.class);
    target.tbl_map = Utils.findRequiredViewAsType(source, R.id.tbl_map, "field 'tbl_map'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bus, "field 'tv_bus' and method 'onClick'");
    target.tv_bus = Utils.castView(view, R.id.tv_bus, "field 'tv_bus'", TextView.class);
    tvBusView = view;
    // DebouncingOnClickListener drops any click that arrives while an earlier debounced click is
    // still waiting for its re-enable post on the main thread. A quick double tap across the modes
    // therefore gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drive, "field 'tv_drive' and method 'onClick'");
    target.tv_drive = Utils.castView(view, R.id.tv_drive, "field 'tv_drive'", TextView.class);
    tvDriveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ride, "field 'tv_ride' and method 'onClick'");
    target.tv_ride = Utils.castView(view, R.id.tv_ride, "field 'tv_ride'", TextView.class);
    tvRideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_walk, "field 'tv_walk' and method 'onClick'");
    target.tv_walk = Utils.castView(view, R.id.tv_walk, "field 'tv_walk'", TextView.class);
    tvWalkView = view;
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
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map_view = null;
    target.tbl_map = null;
    target.tv_bus = null;
    target.tv_drive = null;
    target.tv_ride = null;
    target.tv_walk = null;

    // Removing the listeners means the views stop holding the anonymous listeners that reference
    // the activity.
    tvBusView.setOnClickListener(null);
    tvBusView = null;
    tvDriveView.setOnClickListener(null);
    tvDriveView = null;
    tvRideView.setOnClickListener(null);
    tvRideView = null;
    tvWalkView.setOnClickListener(null);
    tvWalkView = null;
  }
}
