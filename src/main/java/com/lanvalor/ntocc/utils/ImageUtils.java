/*
 * Produces JPEG copies of local photos in the app's cache directory, optionally stamped with a
 * text watermark, and decodes Base64 images. Both path-taking entry points first run decode, which
 * shrinks the image by a power-of-two sample, and then hand the bitmap to saveBitmapInPath. They
 * fall back to the input path only when decoding fails, and they return null when writing fails.
 */
package com.lanvalor.ntocc.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩、加水印、保存
 */
public class ImageUtils {

    /**
     * This is the threshold for decode: sampling keeps doubling while one more halving would still
     * leave the longest side at or above it. A source at least this large therefore ends up with a
     * longest side from 1280 up to below 2560.
     */
    private static final int MAX_SIDE = 1280;

    //压缩后的副本，返回新路径；无法解码时返回原路径
    public static String saveBitmap(Context context, String path) {
        Bitmap bitmap = decode(path);
        return bitmap == null ? path : saveBitmapInPath(context, bitmap);
    }

    //在副本左下角写上时间、地址、经纬度，返回新路径
    public static String saveBitmapShuiYIN(Context context, String path, String time, String address, String lonlat) {
        Bitmap src = decode(path);
        if (src == null) {
            return path;
        }
        // A decoded bitmap may be immutable and Canvas needs a mutable one, so drawing goes onto
        // an ARGB_8888 copy.
        Bitmap bitmap = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // Text scales with width: a 1200-pixel-wide image gets 40px text and 56px line spacing,
        // and a narrow image keeps at least 12px text.
        paint.setTextSize(Math.max(bitmap.getWidth() / 30f, 12f));
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        float lineHeight = paint.getTextSize() * 1.4f;
        float y = bitmap.getHeight() - lineHeight;
        // Lines are drawn upward from the bottom, so lonlat sits lowest and time on top; an empty
        // entry is skipped and takes no space.
        String[] lines = {lonlat, address, time};
        for (String line : lines) {
            if (!TextUtils.isEmpty(line)) {
                canvas.drawText(line, paint.getTextSize() / 2, y, paint);
                y -= lineHeight;
            }
        }
        return saveBitmapInPath(context, bitmap);
    }

    //保存到应用缓存目录，返回路径
    public static String saveBitmapInPath(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        FileOutputStream out = null;
        try {
            // createTempFile gives each call a unique IMG_*.jpg name, so earlier copies are never
            // overwritten.
            File file = File.createTempFile("IMG_", ".jpg", context.getCacheDir());
            out = new FileOutputStream(file);
            // Quality 80 JPEG has no alpha channel, so the saved file is what callers get, not the
            // in-memory bitmap.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // Callers get null, not the original path, when the file cannot be created or written.
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static Bitmap base64ToBitmap(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not an image.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    //按最长边缩小采样后解码
    private static Bitmap decode(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions. For an unreadable file outWidth is set to -1,
        // so the loop keeps sample at 1 and the second decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: for 4000x3000, 4000/2 = 2000 ≥ 1280 makes sample 2, then 4000/4 = 1000 stops
        // the loop, giving about 2000x1500.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
