/*
 * Shows one repair station's details, taken from the Intent extras that RepairStationActivity
 * writes on a row click, plus a list of detail images. onCreate reads every extra and splits the
 * comma-separated pics string into URLs. It then fills the text views and avatar and hands the URL
 * array to MyImgAdapter, which loads one image row per URL.
 */
package com.lanvalor.ntocc.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.utils.GlideUtils;

/**
 * 米修站详情
 */
public class RepairStationDetailActivity extends BaseActivity {

    /**
     * Each field holds the extra stored under its matching key; an extra that was not sent reads
     * as null.
     */
    String name, distance, storeSynopsis, address, mytouxiang, detailaddress, storeDetail;
    Intent intent;
    String pics;
    /**
     * Filled in onCreate before the adapter is created; MyImgAdapter reads its length and entries.
     */
    String[] str_Array;

    @BindView(R.id.repair_name)
    TextView repair_name;
    @BindView(R.id.lRrcyclerView)
    ListView lRrcyclerView;
    @BindView(R.id.repair_distance)
    TextView repair_distance;
    @BindView(R.id.repair_storeSynopsis)
    TextView repair_storeSynopsis;
    @BindView(R.id.repair_address)
    TextView repair_address;
    @BindView(R.id.repair_detail)
    TextView repair_detail;
    @BindView(R.id.touxiang)
    ImageView touxiang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_station_detail);
        ButterKnife.bind(this);
        name = getIntent().getStringExtra("repair_name");
        distance = getIntent().getStringExtra("repair_distance");
        storeSynopsis = getIntent().getStringExtra("repair_storeSynopsis");
        address = getIntent().getStringExtra("repair_address");
        detailaddress = getIntent().getStringExtra("repair_detail_address");
        mytouxiang = getIntent().getStringExtra("touxiang");
        storeDetail = getIntent().getStringExtra("storeDetail");
        pics = getIntent().getStringExtra("pics");
        Log.e("2222222pics", pics);
        // split takes a regular expression, and the comma here is literal. Trailing empty pieces
        // are dropped, so "a,b,," gives two rows.
        str_Array = pics.split(",");

        repair_name.setText(name);
        // The distance gets "km" appended, matching the list row.
        repair_distance.setText(distance + "km");
        repair_storeSynopsis.setText(storeSynopsis);
        // Address and detail address are joined with no separator between them.
        repair_address.setText(address + detailaddress);
        repair_detail.setText(storeDetail);

        GlideUtils.loadImageView(this, mytouxiang, R.mipmap.ic_launcher, touxiang);

        MyImgAdapter adapter = new MyImgAdapter(this);
        // The adapter reads str_Array, so it must be set only after the split above.
        lRrcyclerView.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Lists detail images from str_Array; getItem returns the position, not the URL.
     */
    class MyImgAdapter extends BaseAdapter {
        private Context context;

        public MyImgAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return str_Array.length;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, and convertView is not reused.
            View view = LayoutInflater.from(context).inflate(R.layout.item_repair_detail, null);
            ImageView detailImage = (ImageView) view.findViewById(R.id.detailImage);
            Log.e("2222222", str_Array[i]);
            // The image is loaded from the URL at position i.
            GlideUtils.loadImageView(RepairStationDetailActivity.this, str_Array[i], R.mipmap.default_person_icon, detailImage);
            return view;
        }
    }

    /**
     * The back button closes this screen.
     */
    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
