/*
 * Shows a BasePicker's view in a bottom-anchored dialog with title, cancel and confirm controls,
 * acting as the picker's IPickerDialog. onCreate builds the dialog from the picker, showDialog
 * displays it, and onClick routes the two buttons. A confirm dismisses the dialog and calls the
 * picker's onConfirm only if the optional listener allows it.
 */
package com.lanvalor.ntocc.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvalor.ntocc.R;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.dialog.OnPickerChooseListener;
import org.jaaksi.pickerview.picker.BasePicker;

public class PickerDialog implements IPickerDialog, View.OnClickListener {
    /**
     * Read only in onCreate, so a change affects dialogs created afterwards, not ones already
     * built.
     */
    public static boolean sDefaultCanceledOnTouchOutside = true;

    private BasePicker picker;
    private Dialog dialog;
    private TextView mBtnCancel;
    private TextView mBtnConfirm;
    private TextView mTvTitle;

    public Dialog getDialog() {
        return dialog;
    }

    protected OnPickerChooseListener mOnPickerChooseListener;

    public void setOnPickerChooseListener(OnPickerChooseListener listener) {
        this.mOnPickerChooseListener = listener;
    }

    @Override
    public void onCreate(BasePicker picker) {
        // Kept so onClick can check canSelected and call onConfirm later.
        this.picker = picker;
        LinearLayout view = picker.view();

        Context context = view.getContext();
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_pickerview_custom, null);
        mBtnCancel = root.findViewById(R.id.btn_cancel);
        mBtnConfirm = root.findViewById(R.id.btn_confirm);
        mTvTitle = root.findViewById(R.id.tv_title);
        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);

        // Puts the picker view at child index 2, so the inflated layout needs at least two
        // children before that point.
        root.addView(view, 2);

        dialog = new Dialog(context, R.style.dialog_pickerview) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Reads the outer field, which is already assigned when the dialog is first shown
                // and this onCreate runs; the window is sized to full width, wrapped height and
                // the bottom edge.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(R.style.picker_dialog_anim);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.BOTTOM);
                }
            }
        };
        dialog.setCanceledOnTouchOutside(sDefaultCanceledOnTouchOutside);
        dialog.setContentView(root);
    }

    @Override
    public void showDialog() {
        dialog.show();
    }

    @CallSuper
    @Override
    public void onClick(View v) {
        // While the picker reports it cannot select, both buttons are ignored and the dialog stays
        // open.
        if (!picker.canSelected()) {
            return;
        }
        if (v == getBtnConfirm()) {
            // With no listener the dialog always closes; with one, returning false from onConfirm
            // keeps the dialog open and skips picker.onConfirm.
            if (mOnPickerChooseListener == null || mOnPickerChooseListener.onConfirm()) {
                dialog.dismiss();
                picker.onConfirm();
            }
        } else if (v == getBtnCancel()) {
            // The dialog closes before the listener's onCancel runs, and the listener cannot veto
            // it.
            onCancel();
            if (mOnPickerChooseListener != null) {
                mOnPickerChooseListener.onCancel();
            }
        }
    }

    public View getBtnCancel() {
        return mBtnCancel;
    }

    public View getBtnConfirm() {
        return mBtnConfirm;
    }

    public TextView getTitleView() {
        return mTvTitle;
    }

    /**
     * Subclasses can override this to change what cancel does, since onClick calls it instead of
     * dismissing directly.
     */
    public void onCancel() {
        dialog.dismiss();
    }
}
