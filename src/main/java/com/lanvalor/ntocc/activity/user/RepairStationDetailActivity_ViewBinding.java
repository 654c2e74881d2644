/*
 * Binds RepairStationDetailActivity's seven view fields and its back-button click to views under a
 * root view, and undoes both on unbind. The one-argument constructor uses the activity's decor
 * view as root, and the two-argument constructor does the lookups. Each required id must therefore
 * exist with the declared type, or binding fails with an exception.
 */
package com.lanvalor.ntocc.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc.R;

public class RepairStationDetailActivity_ViewBinding implements Unbinder {
  private RepairStationDetailActivity target;

  private View view7f090051;

  @UiThread
  public RepairStationDetailActivity_ViewBinding(RepairStationDetailActivity target) {
    // Delegates with the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairStationDetailActivity_ViewBinding(final RepairStationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The list field is typed ListView here, matching the declaration in the activity even though
    // the id is named lRrcyclerView.
    target.repair_name = Utils.findRequiredViewAsType(source, R.id.repair_name, "field 'repair_name'", TextView.class);
    target.lRrcyclerView = Utils.findRequiredViewAsType(source, R.id.lRrcyclerView, "field 'lRrcyclerView'", ListView.class);
    target.repair_distance = Utils.findRequiredViewAsType(source, R.id.repair_distance, "field 'repair_distance'", TextView.class);
    target.repair_storeSynopsis = Utils.findRequiredViewAsType(source, R.id.repair_storeSynopsis, "field 'repair_storeSynopsis'", TextView.class);
    target.repair_address = Utils.findRequiredViewAsType(source, R.id.repair_address, "field 'repair_address'", TextView.class);
    target.repair_detail = Utils.findRequiredViewAsType(source, R.id.repair_detail, "field 'repair_detail'", TextView.class);
    target.touxiang = Utils.findRequiredViewAsType(source, R.id.touxiang, "field 'touxiang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // The back view is kept so unbind can later remove its listener.
    view7f090051 = view;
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
    RepairStationDetailActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repair_name = null;
    target.lRrcyclerView = null;
    target.repair_distance = null;
    target.repair_storeSynopsis = null;
    target.repair_address = null;
    target.repair_detail = null;
    target.touxiang = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer holds it.
    view7f090051.setOnClickListener(null);
    view7f090051 = null;
  }
}
