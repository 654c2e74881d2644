/*
 * Shows a captcha image fetched for a phone number, with an input field. The image loads once on
 * construction and again on each tap. Confirm copies the trimmed input into the clicked button's
 * tag before calling the caller's listener, so that listener reads the code from v.getTag().
 * Cancel goes straight to the caller's listener.
 */
package com.lanvalor.ntocc.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.utils.HttpPath;

/**
 * 图形验证码对话框：点图片换一张，确定时把输入的验证码放在被点控件的 tag 里
 */
public class GetVerificationCodeImageDialog extends Dialog {

    private final String phone;
    private final ImageView imgCode;

    public GetVerificationCodeImageDialog(Context context, int theme, String phone,
                                          final View.OnClickListener cancelListener, final View.OnClickListener confirmListener) {
        super(context, theme);
        this.phone = phone;
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.dialog_verification_code);
        final EditText etCode = findViewById(R.id.et_image_code);
        imgCode = findViewById(R.id.img_code);
        imgCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadImage();
            }
        });
        findViewById(R.id.dialog_cancel).setOnClickListener(cancelListener);
        findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag(etCode.getText().toString().trim());
                // Nothing here dismisses the dialog; that is left to the listeners.
                confirmListener.onClick(v);
            }
        });
        loadImage();
    }

    //每次都向服务器取新图，不走缓存
    private void loadImage() {
        // The URL stays the same for a given phone, so both Glide caches are skipped; otherwise a
        // tap would show the old image again instead of fetching a new one.
        Glide.with(getContext()).load(HttpPath.captcha + "?phone=" + phone)
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imgCode);
    }
}
