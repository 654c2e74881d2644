/*
 * Binds the register screen's views to the fields of a RegisterActivity and routes the clicks of
 * five views to its onClick. The constructor looks up every view under one root and stores each
 * clickable view in a field. unbind later uses those stored views to clear the listeners and nulls
 * the activity's fields, so it must come after the constructor and may run only once.
 */
package com.lanvalor.ntocc.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private RegisterActivity target;

    /**
     * These hold the five views that get click listeners, so unbind can remove those listeners
     * without looking the views up again.
     */
    private View view2131231131;
    private View view2131231167;
    private View view2131231128;
    private View view2131231118;
    private View view2131231119;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field if the id is missing or
        // the view has another type, so a layout change shows up at bind time.
        target.old_tel = Utils.findRequiredViewAsType(source, R.id.old_tel, "field 'old_tel'", EditText.class);
        target.et_yanzheng = Utils.findRequiredViewAsType(source, R.id.et_yanzheng, "field 'et_yanzheng'", EditText.class);
        target.new_password = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'new_password'", EditText.class);
        target.sure_password = Utils.findRequiredViewAsType(source, R.id.sure_password, "field 'sure_password'", EditText.class);
        target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", EditText.class);
        // This view is both stored in a field and given a click handler, so it is looked up
        // untyped first and then cast.
        view = Utils.findRequiredView(source, R.id.old_yanzheng, "field 'old_yanzheng' and method 'onClick'");
        target.old_yanzheng = Utils.castView(view, R.id.old_yanzheng, "field 'old_yanzheng'", TextView.class);
        view2131231131 = view;
        // The debouncing listener drops a second click that comes too quickly, so a double tap
        // reaches onClick once; every listener forwards the clicked view, so onClick tells the
        // views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rb_1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", RadioButton.class);
        target.rb_2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb_2'", RadioButton.class);
        target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
        target.checkXieyi = Utils.findRequiredViewAsType(source, R.id.check_xieyi, "field 'checkXieyi'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.img_password, "field 'imgPassword' and method 'onClick'");
        target.imgPassword = Utils.castView(view, R.id.img_password, "field 'imgPassword'", ImageView.class);
        view2131231167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back, agreement and register views only get click handlers; the activity has no
        // field for them.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131231118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xieyi, "method 'onClick'");
        view2131231128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_regi, "method 'onClick'");
        view2131231119 = view;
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
        RegisterActivity target = this.target;
        // A second unbind call throws here instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.old_tel = null;
        target.et_yanzheng = null;
        target.new_password = null;
        target.sure_password = null;
        target.nick = null;
        target.old_yanzheng = null;
        target.rb_1 = null;
        target.rb_2 = null;
        target.radio = null;
        target.checkXieyi = null;
        target.imgPassword = null;

        // Clearing the listeners drops the anonymous listeners that still hold the activity.
        view2131231131.setOnClickListener(null);
        view2131231131 = null;
        view2131231167.setOnClickListener(null);
        view2131231167 = null;
        view2131231118.setOnClickListener(null);
        view2131231118 = null;
        view2131231128.setOnClickListener(null);
        view2131231128 = null;
        view2131231119.setOnClickListener(null);
        view2131231119 = null;
    }
}
