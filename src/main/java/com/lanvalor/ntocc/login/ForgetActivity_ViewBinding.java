/*
 * Connects a ForgetActivity to the views of its window or of a given root view, and detaches them
 * again. The two-argument constructor looks up each required view by id, stores it in the
 * activity's fields, and attaches a click listener to eight of them. Every one of those listeners
 * forwards to the same target.onClick, so that method must tell the views apart by id. The eight
 * clickable views are also kept here, because unbind needs them to remove their listeners after it
 * has cleared the activity's fields. unbind may run only once.
 */
package com.lanvalor.ntocc.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; unbind uses a null value here to
   * detect that it is being called a second time.
   */
  private ForgetActivity target;

  /**
   * Each of the eight view… fields keeps one clickable view so that unbind can detach its
   * listener; all eight are set once, in the two-argument constructor.
   */
  private View view2131296971;

  private View view2131296956;

  private View view2131296633;

  private View view2131296337;

  private View view2131296874;

  private View view2131296841;

  private View view2131296814;

  private View view2131296367;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or the required lookups below will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so a layout that lacks one of these ids stops construction;
    // the quoted text names the field in the error that is reported.
    target.etOldTel = Utils.findRequiredViewAsType(source, R.id.old_tel, "field 'etOldTel'", EditText.class);
    target.etNewTel = Utils.findRequiredViewAsType(source, R.id.new_tel, "field 'etNewTel'", EditText.class);
    target.etYanzheng = Utils.findRequiredViewAsType(source, R.id.et_yanzheng, "field 'etYanzheng'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    target.surePassword = Utils.findRequiredViewAsType(source, R.id.sure_password, "field 'surePassword'", EditText.class);
    target.tvZheng = Utils.findRequiredViewAsType(source, R.id.tv_zheng, "field 'tvZheng'", TextView.class);
    target.tvFan = Utils.findRequiredViewAsType(source, R.id.tv_fan, "field 'tvFan'", TextView.class);
    target.tvShou = Utils.findRequiredViewAsType(source, R.id.tv_shou, "field 'tvShou'", TextView.class);
    // A view that is both a field and a click source is found once as a plain View, cast for the
    // field, and kept in raw form for unbind.
    view = Utils.findRequiredView(source, R.id.old_yanzheng, "field 'oldYanzheng' and method 'onClick'");
    target.oldYanzheng = Utils.castView(view, R.id.old_yanzheng, "field 'oldYanzheng'", TextView.class);
    view2131296971 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick, which hands
    // the view to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_yanzheng, "field 'newYanzheng' and method 'onClick'");
    target.newYanzheng = Utils.castView(view, R.id.new_yanzheng, "field 'newYanzheng'", TextView.class);
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llYingcang = Utils.findRequiredViewAsType(source, R.id.ll_yingcang, "field 'llYingcang'", LinearLayout.class);
    target.llNew = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'llNew'", LinearLayout.class);
    // vvXian is bound as a plain View with no cast, so any view type with this id is accepted.
    target.vvXian = Utils.findRequiredView(source, R.id.vv_xian, "field 'vvXian'");
    target.checkXieyi = Utils.findRequiredViewAsType(source, R.id.check_xieyi, "field 'checkXieyi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.img_password, "field 'imgPassword' and method 'onClick'");
    target.imgPassword = Utils.castView(view, R.id.img_password, "field 'imgPassword'", ImageView.class);
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is bound only for its click and gets no field on the activity; the same holds
    // for ll_zheng, ll_fan, ll_shou and btn_chongzhi below.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zheng, "method 'onClick'");
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fan, "method 'onClick'");
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shou, "method 'onClick'");
    view2131296841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chongzhi, "method 'onClick'");
    view2131296367 = view;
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
    ForgetActivity target = this.target;
    // The target is cleared before the views are, so a second call always throws instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases its references to the layout after unbinding.
    target.etOldTel = null;
    target.etNewTel = null;
    target.etYanzheng = null;
    target.newPassword = null;
    target.surePassword = null;
    target.tvZheng = null;
    target.tvFan = null;
    target.tvShou = null;
    target.oldYanzheng = null;
    target.newYanzheng = null;
    target.llYingcang = null;
    target.llNew = null;
    target.vvXian = null;
    target.checkXieyi = null;
    target.imgPassword = null;

    // The listeners are removed because each anonymous listener captures the activity; clearing
    // them and the kept views lets that reference go.
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
