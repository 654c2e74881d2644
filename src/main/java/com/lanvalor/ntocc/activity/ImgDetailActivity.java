/*
 * Full-screen image viewer. A ViewPager pages through the path list from the intent, starting at
 * the requested position, and a counter shows the current index over the total. When the xiazai
 * extra is true, a save button copies the current image into the public Pictures directory on a
 * worker thread, downloading it first when the path is a web address. Tapping an image closes the
 * viewer.
 */
package com.lanvalor.ntocc.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.utils.GlideUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 大图查看：PicList（网址或本地路径）从 currentPos 开始，xiazai 为 true 时可保存到相册目录
 */
public class ImgDetailActivity extends BaseActivity {
    ArrayList<String> picList;
    ViewPager viewPager;
    TextView tv_index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_detail);
        picList = getIntent().getStringArrayListExtra("PicList");
        // A missing list becomes an empty one, so the adapter and the counter work with zero
        // pages.
        if (picList == null) {
            picList = new ArrayList<>();
        }
        viewPager = findViewById(R.id.view_pager);
        tv_index = findViewById(R.id.tv_index);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return picList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself, so an identity comparison is
                // enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A fresh ImageView is created per page, and destroyItem removes it, so only the
                // pages ViewPager keeps alive stay in the container.
                ImageView imageView = new ImageView(ImgDetailActivity.this);
                //点击图片关闭
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                GlideUtils.loadImageView(ImgDetailActivity.this, picList.get(position), R.mipmap.img_default_image, imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex();
            }
        });
        // ViewPager clamps an out-of-range position to the available pages.
        viewPager.setCurrentItem(getIntent().getIntExtra("currentPos", 0));
        // Called directly because the counter must show the starting page even if no page-change
        // callback fires for the initial position.
        showIndex();
        View btnSave = findViewById(R.id.btn_save);
        // Unless xiazai is true, no listener is attached and the button keeps the visibility set
        // in the layout.
        if (getIntent().getBooleanExtra("xiazai", false)) {
            btnSave.setVisibility(View.VISIBLE);
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards the empty list, where the current item would index nothing.
                    if (picList.size() > 0) {
                        save(picList.get(viewPager.getCurrentItem()));
                    }
                }
            });
        }
    }

    private void showIndex() {
        tv_index.setText((viewPager.getCurrentItem() + 1) + "/" + picList.size());
    }

    //保存到 Pictures 目录，网址先下载
    private void save(final String path) {
        // Without write permission this only requests it and returns, so the save does not happen
        // on this tap.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return;
        }
        loading(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // The name puts the current millisecond time before the last path segment; for
                // example ".../a/photo.jpg" saved at time 123 becomes "123_photo.jpg", so repeated
                // saves of one image do not overwrite each other.
                File file = new File(dir, System.currentTimeMillis() + "_" + Uri.parse(path).getLastPathSegment());
                String saved = null;
                // The return value is ignored; if the directory is still missing, opening the
                // output stream throws an IOException, which is handled below.
                dir.mkdirs();
                // try-with-resources closes both streams, including a network body stream, whether
                // the copy ends normally or by exception.
                try (InputStream in = open(path); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    // read returns -1 at end of stream, which ends the loop.
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                    saved = file.getAbsolutePath();
                } catch (IOException e) {
                    // A failed copy deletes the partial file, and result stays null so the toast
                    // reports failure.
                    file.delete();
                }
                final String result = saved;
                // Runs the loading and toast calls on the main thread, since this runnable runs on
                // the worker thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading(false);
                        toast(result == null ? "保存失败" : "图片已保存到" + result);
                    }
                });
            }
        }).start();
    }

    private InputStream open(String path) throws IOException {
        // "https" also starts with "http", so both kinds of URL are downloaded; any other path is
        // opened as a local file.
        if (!path.startsWith("http")) {
            return new FileInputStream(path);
        }
        // A synchronous OkHttp call on a new client, which is why save calls open only on its
        // worker thread.
        Response response = new OkHttpClient().newCall(new Request.Builder().url(path).build()).execute();
        // A non-2xx response is closed and turned into an IOException that carries the status
        // code, which save treats like any other failure.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("下载失败 " + response.code());
        }
        // The body stream keeps the response open until the caller closes it, which save's
        // try-with-resources does.
        return response.body().byteStream();
    }
}
