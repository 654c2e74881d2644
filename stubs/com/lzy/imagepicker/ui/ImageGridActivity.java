// Stand-in for the ImagePicker library: a plain picker screen built in code (no resources).
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ImagePickerProvider;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Lists the images in the public Pictures folder (newest first); taps toggle a selection of at
 * most ImagePicker's selectLimit, the confirm button returns them. With extra "TAKE" the camera
 * is asked at once and its photo is returned; "SEAVEIMAGES" false keeps that photo out of the
 * Pictures folder.
 */
public class ImageGridActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {
    private static final int REQUEST_CAMERA = 1001;

    private final List<File> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private ListView listView;
    private Button confirm;
    private Button camera;
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("photo") != null) {
            photo = new File(savedInstanceState.getString("photo"));
        }
        if (getIntent().getBooleanExtra("TAKE", false)) {
            if (savedInstanceState == null) {
                takePicture();
            }
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        if (ImagePicker.getInstance().isShowCamera()) {
            camera = new Button(this);
            camera.setText("拍照");
            camera.setOnClickListener(this);
            bar.addView(camera);
        }
        confirm = new Button(this);
        confirm.setOnClickListener(this);
        bar.addView(confirm);
        root.addView(bar);

        // Only files directly in the public Pictures folder are listed, by name and without
        // thumbnails; the library's grid instead reads every image the MediaStore knows, grouped
        // by folder.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        List<String> names = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File f : files) {
                String n = f.getName().toLowerCase(Locale.ROOT);
                if (f.isFile() && n.matches(".*\\.(jpe?g|png|webp|gif|bmp)")) {
                    images.add(f);
                    names.add(f.getName());
                }
            }
        }
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setOnItemClickListener(this);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateConfirm();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photo != null) {
            outState.putString("photo", photo.getAbsolutePath());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = images.get(position).getAbsolutePath();
        int limit = ImagePicker.getInstance().getSelectLimit();
        if (selected.remove(path)) {
            listView.setItemChecked(position, false);
        } else if (selected.size() < limit) {
            selected.add(path);
            listView.setItemChecked(position, true);
        } else {
            listView.setItemChecked(position, false);
            Toast.makeText(this, "最多选择" + limit + "张图片", Toast.LENGTH_SHORT).show();
        }
        updateConfirm();
    }

    @Override
    public void onClick(View v) {
        if (v == camera) {
            takePicture();
        } else if (selected.isEmpty()) {
            Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
        } else {
            finishWith(selected);
        }
    }

    private void updateConfirm() {
        confirm.setText("完成(" + selected.size() + "/" + ImagePicker.getInstance().getSelectLimit() + ")");
    }

    private void takePicture() {
        File dir = getIntent().getBooleanExtra("SEAVEIMAGES", true)
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, ImagePickerProvider.uriFor(this, photo));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            cameraDone();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // The photo is returned at once, with no crop step and no media-scanner notice as the
        // library gives, so other apps may not see the new file until a later scan.
        if (resultCode == RESULT_OK && photo != null && photo.length() > 0) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(photo.getAbsolutePath());
            finishWith(paths);
        } else {
            if (photo != null) {
                photo.delete();
            }
            cameraDone();
        }
    }

    /** Without a photo, the direct-camera mode has nothing left to show. */
    private void cameraDone() {
        if (getIntent().getBooleanExtra("TAKE", false)) {
            finish();
        }
    }

    private void finishWith(List<String> paths) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String p : paths) {
            items.add(new ImageItem(p));
        }
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }
}
