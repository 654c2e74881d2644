/*
 * Wires an AddNewVehicleActivity's views to its fields and routes five clickable views to its
 * single onClick(View). The constructor looks every view up under one root view, stores most of
 * them on the activity, and keeps the clickable ones in private fields. unbind later nulls the
 * activity's fields and detaches those listeners, so it must follow construction and run at most
 * once.
 */
package com.lanvalor.ntocc.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc.R;

public class AddNewVehicleActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so a second unbind finds it null and fails.
   */
  private AddNewVehicleActivity target;

  /**
   * Held only so unbind can remove the listeners. ll_chufa and ll_mudi get no activity field, so
   * these references are the only way to reach them later.
   */
  private View tujingClickView;
  private View backClickView;
  private View applyClickView;
  private View chufaClickView;
  private View mudiClickView;

  /**
   * Uses the window's decor view as root, so the activity's content view must already be set
   * before this runs, or the required lookups fail.
   */
  @UiThread
  public AddNewVehicleActivity_ViewBinding(AddNewVehicleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewVehicleActivity_ViewBinding(final AddNewVehicleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is of another type. The
    // quoted text names the member in that error message.
    target.tvCkTujing = Utils.findRequiredViewAsType(source, R.id.tv_ck_tujing, "field 'tvCkTujing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tujing, "field 'llTujing' and method 'onClick'");
    target.llTujing = Utils.castView(view, R.id.ll_tujing, "field 'llTujing'", LinearLayout.class);
    tujingClickView = view;
    // The debouncing listener drops repeat clicks that arrive before the first is processed. Every
    // click passes the pressed view along, so one onClick can tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtCount = Utils.findRequiredViewAsType(source, R.id.edt_count, "field 'edtCount'", EditText.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    applyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYc = Utils.findRequiredViewAsType(source, R.id.tv_yc, "field 'tvYc'", TextView.class);
    target.tvCk = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCk'", TextView.class);
    // Bound for the click only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_chufa, "method 'onClick'");
    chufaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mudi, "method 'onClick'");
    mudiClickView = view;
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
    AddNewVehicleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so a repeat call fails at the check above even if a later
    // step throws.
    this.target = null;

    target.tvCkTujing = null;
    target.llTujing = null;
    target.edtCount = null;
    target.txtTitle = null;
    target.back = null;
    target.tvApply = null;
    target.tvYc = null;
    target.tvCk = null;

    // Listeners are removed from the kept views so those views no longer reference the activity
    // through them.
    tujingClickView.setOnClickListener(null);
    tujingClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    applyClickView.setOnClickListener(null);
    applyClickView = null;
    chufaClickView.setOnClickListener(null);
    chufaClickView = null;
    mudiClickView.setOnClickListener(null);
    mudiClickView = null;
  }
}
