/*
 * Looks up five views of a TheCancellationActivity by id, stores them in its fields, and sends
 * clicks from two of them to its onViewClicked. unbind reverses this by clearing those fields and
 * detaching both click listeners. Only the btn view and the xieyi view get listeners, and the two
 * fields below keep references to them for unbind.
 */
package com.lanvalor.ntocc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc.R;

public class TheCancellationActivity_ViewBinding implements Unbinder {
  private TheCancellationActivity target;

  /**
   * Holds the btn view so unbind can remove its click listener.
   */
  private View view2131296362;

  private View view2131297517;

  @UiThread
  public TheCancellationActivity_ViewBinding(TheCancellationActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TheCancellationActivity_ViewBinding(final TheCancellationActivity target, View source) {
    this.target = target;

    View view;
    target.txtTop = Utils.findRequiredViewAsType(source, R.id.txt_top, "field 'txtTop'", TextView.class);
    target.txtTopTwo = Utils.findRequiredViewAsType(source, R.id.txt_top_two, "field 'txtTopTwo'", TextView.class);
    // findRequiredView throws if the id is absent, and the quoted description names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view2131296362 = view;
    // Both clickable views call the same onViewClicked, which must tell them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.checkXieyi = Utils.findRequiredViewAsType(source, R.id.check_xieyi, "field 'checkXieyi'", CheckBox.class);
    // The xieyi view is not stored on the activity; it is only looked up so that it can get a
    // click listener.
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'onViewClicked'");
    view2131297517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TheCancellationActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTop = null;
    target.txtTopTwo = null;
    target.btn = null;
    target.recyclerView = null;
    target.checkXieyi = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131297517.setOnClickListener(null);
    view2131297517 = null;
  }
}
