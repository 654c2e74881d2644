/*
 * Connects SweepQrcodeAddCarActivity to its layout. It finds the scanner and flashlight views and
 * assigns them to the activity's fields. It also routes clicks on the flashlight and gallery views
 * to onViewClicked through debouncing listeners. unbind reverses all of this and may run only
 * once.
 */
package com.lanvalor.ntocc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.lanvalor.ntocc.R;

public class SweepQrcodeAddCarActivity_ViewBinding implements Unbinder {
  private SweepQrcodeAddCarActivity target;

  /**
   * Flashlight view, kept so that unbind can remove its click listener.
   */
  private View view2131296972;

  /**
   * Gallery view, kept for the same reason.
   */
  private View view2131296423;

  @UiThread
  public SweepQrcodeAddCarActivity_ViewBinding(SweepQrcodeAddCarActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SweepQrcodeAddCarActivity_ViewBinding(final SweepQrcodeAddCarActivity target, View source) {
    this.target = target;

    View view;
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.open_flashlight, "field 'openFlashlight' and method 'onViewClicked'");
    target.openFlashlight = Utils.castView(view, R.id.open_flashlight, "field 'openFlashlight'", TextView.class);
    view2131296972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_qrcde_from_gallery, "method 'onViewClicked'");
    view2131296423 = view;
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
    SweepQrcodeAddCarActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;
    target.openFlashlight = null;

    view2131296972.setOnClickListener(null);
    view2131296972 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
  }
}
