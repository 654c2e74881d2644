/*
 * Connects LoginActivity's view fields to the layout and forwards its clicks. The constructor
 * looks up each required view under the source root and assigns seven fields on the target. It
 * also installs debouncing listeners on five views that all call target.onClick, and keeps those
 * five views so unbind can detach them. unbind clears the fields and listeners and may run once;
 * target is dropped first, so a second call throws.
 */
package com.lanvalor.ntocc.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.view.NewPasswdEditText;

/**
 * Binding for LoginActivity: binds the input fields and code row, and routes the five clickable
 * views to onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLoginView;
  private View txtVerificationCodeView;
  private View tvForgetView;
  private View tvRegisterView;
  private View xieyiView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The single-argument form searches the whole window from its decor view, so any view set by
    // setContentView is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType raises an exception naming the quoted field when the id is absent or
    // the view has another type, so the layout and the field must agree.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", NewPasswdEditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // btn_login is found once, then cast for the field and kept raw in btnLoginView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap on login reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layVerificationCode = Utils.findRequiredViewAsType(source, R.id.lay_verification_code, "field 'layVerificationCode'", LinearLayout.class);
    target.viewVerificationCode = Utils.findRequiredViewAsType(source, R.id.view_verification_code, "field 'viewVerificationCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_verification_code, "field 'txtVerificationCode' and method 'onClick'");
    target.txtVerificationCode = Utils.castView(view, R.id.txt_verification_code, "field 'txtVerificationCode'", TextView.class);
    txtVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_forget, tv_register and xieyi have no field on the target; the binding keeps them only to
    // remove their listeners later.
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'onClick'");
    xieyiView = view;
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
    LoginActivity target = this.target;
    // A second unbind fails here because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines LoginActivity no longer holds the views, and any later access to these
    // fields gets null.
    target.etUsername = null;
    target.etPassword = null;
    target.etVerificationCode = null;
    target.btnLogin = null;
    target.layVerificationCode = null;
    target.viewVerificationCode = null;
    target.txtVerificationCode = null;

    // Listeners are removed so the views no longer hold anonymous classes that capture target.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    txtVerificationCodeView.setOnClickListener(null);
    txtVerificationCodeView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
  }
}
