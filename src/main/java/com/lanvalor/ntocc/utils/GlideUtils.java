/*
 * Loads a URL or file path into an ImageView with Glide, skipping the load when the context is an
 * activity that is finishing or destroyed.
 */
package com.lanvalor.ntocc.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载图片（网址或本地路径）
 */
public class GlideUtils {

    public static void loadImageView(Context context, String url, int placeholder, ImageView imageView) {
        //界面已关闭时不再加载
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        // The placeholder doubles as the error image, so a failed load keeps showing it.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }
}
