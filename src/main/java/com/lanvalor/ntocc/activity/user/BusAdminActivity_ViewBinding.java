/*
 * Binds a BusAdminActivity's list, empty placeholder and search field, and routes the back, search
 * and apply views to its onClick(View). The constructor must run after the layout is set, because
 * every lookup is required. unbind then clears the three fields, detaches the three listeners, and
 * throws if called a second time.
 */
package com.lanvalor.ntocc.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class BusAdminActivity_ViewBinding implements Unbinder {
  private BusAdminActivity target;

  /**
   * Kept only so unbind can detach their listeners; none of these three views is stored on the
   * activity.
   */
  private View backClickView;
  private View imgSearchClickView;
  private View applyClickView;

  /**
   * Roots the lookups at the window decor view, so the content view must already be set.
   */
  @UiThread
  public BusAdminActivity_ViewBinding(BusAdminActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusAdminActivity_ViewBinding(final BusAdminActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here, with the quoted member name in the exception.
    target.lRrcyclerView = Utils.findRequiredViewAsType(source, R.id.lRrcyclerView, "field 'lRrcyclerView'", LRecyclerView.class);
    target.defaultImg = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'defaultImg'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onClick'");
    imgSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
    applyClickView = view;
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
    BusAdminActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before clearing, so any later call fails at the check above.
    this.target = null;

    target.lRrcyclerView = null;
    target.defaultImg = null;
    target.etSearch = null;

    // Removing the listeners drops these views' references back to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    imgSearchClickView.setOnClickListener(null);
    imgSearchClickView = null;
    applyClickView.setOnClickListener(null);
    applyClickView = null;
  }
}
