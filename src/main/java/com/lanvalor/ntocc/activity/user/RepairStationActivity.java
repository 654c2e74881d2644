/*
 * Shows a paged, pull-to-refresh list of repair stations from the server, optionally sorted by
 * distance from the device. onCreate starts Amap location updates; the first successful fix stores
 * the coordinates and loads the first page. After that, spinner changes, pull-to-refresh and
 * load-more each call initData, which shares the page counter with those listeners. Tapping a row
 * opens the detail screen with the row's fields passed as Intent extras. Tapping a row's address
 * offers three map apps that route from the current fix to that station.
 */
package com.lanvalor.ntocc.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lanvalor.ntocc.Bean.RepairStation;
import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.base.BaseAdapter;
import com.lanvalor.ntocc.base.ViewHolder;
import com.lanvalor.ntocc.imagepackutils.SelectDialog;
import com.lanvalor.ntocc.utils.ErrorBean;
import com.lanvalor.ntocc.utils.GlideUtils;
import com.lanvalor.ntocc.utils.GsonUtil;
import com.lanvalor.ntocc.utils.HttpPath;
import com.lanvalor.ntocc.utils.MapUtils;
import com.lanvalor.ntocc.utils.MyStringCallback;
import com.lanvalor.ntocc.utils.OkgoUtils;
import com.lanvalor.ntocc.view.MyDialog;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 米修站
 */
public class RepairStationActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.lRrcyclerView)
    LRecyclerView lRrcyclerView;
    /**
     * Holds every record loaded so far across pages; only a page-1 response clears it.
     */
    BusYuanAdapter mAdapter;
    /**
     * Wraps mAdapter for LRecyclerView; the row click listener is registered on this wrapper, not
     * on mAdapter.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    Intent intent;

    @BindView(R.id.spinner1)
    Spinner spinner1;
    /**
     * Sent as sortField: "distance" when spinner position 1 is chosen, otherwise null, so the map
     * then holds a null value for that key.
     */
    String distance;
    String address;
    String bar;

    String search = "";
    MyDialog loginOutDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, or the bound views would not be found.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_station);
        ButterKnife.bind(this);

        //高德地图隐私权政策
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);

        //高德地图
        //初始化定位
        try {
            // If construction throws, mLocationClient stays null, the null check below skips
            // starting location, and no fix ever calls initData.
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // With addresses enabled, getAddress supplies startAddress, which is the origin label
        // handed to the map apps.
        mLocationOption.setNeedAddress(true);
        mLocationOption.setMockEnable(true);
        //关闭定位缓存
        mLocationOption.setLocationCacheEnable(false);
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }

        // Runs before the spinner listener is set, because the spinner's selection callback calls
        // initData, which needs mAdapter and lRrcyclerView.
        setAdapter();
        /**
         * 排序方式选择
         */
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The label is looked up by the same index in R.array.languages, so that array
                // must have at least as many entries as the spinner.
                Log.e("11111111", "你点击的是:" + getResources().getStringArray(R.array.languages)[i] + "-------" + i);
                // For example, position 1 sends sortField=distance, while position 0 or 2 sends
                // none; initData then reuses the current page value.
                if (i == 1) {
                    distance = "distance";
                } else {
                    distance = null;
                }
                initData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds the list request parameters and requests the page; latitude and longitude are still
     * 0.0 if no fix has arrived. page and pagesize come from BaseActivity.
     */
    private void initData() {
        // The loading indicator is hidden again by loading(false) in the success or error
        // callback.
        loading(true);
        // Captured so the callbacks know which page this response belongs to, because refresh or
        // load-more can change page before the response arrives.
        final int requestPage = page;
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", pagesize + "");
        // The doubles are concatenated as text, for example "0.0" before any fix.
        map.put("driverLongitude", longitude + "");
        map.put("driverLatitude", latitude + "");
        map.put("sortField", distance);
        map.put("deviceId", "0000000000");
        map.put("isCountDistance", "1");
        Log.e("repair_station", "" + map);
        OkgoUtils.get(HttpPath.repair_station, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                try {
                    // Only a first-page response replaces the list; later pages are appended after
                    // the rows already shown.
                    if (requestPage == 1) {
                        mAdapter.clear();
                    }
                    JSONObject obj = new JSONObject(response);
                    RepairStation info = GsonUtil.gsonIntance().gsonToBean(obj.toString(), RepairStation.class);
                    // A null records list appends nothing and leaves the no-more state unchanged.
                    if (info.getData().getRecords() != null) {
                        mAdapter.addAll(info.getData().getRecords());
                        // A short page ends paging. With pagesize 10, for example, 7 records or an
                        // empty list turns load-more off, while exactly 10 records leaves it on.
                        if (info.getData().getRecords().size() < pagesize) {
                            lRrcyclerView.setNoMore(true);
                        }
                    }
                    loading(false);
                    // Ends whichever of pull-refresh or load-more started this request.
                    lRrcyclerView.refreshComplete(pagesize);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean error) {
                loading(false);
                // A failed page is asked for again by the next load-more.
                if (requestPage > 1 && page == requestPage) {
                    // Worked case: load-more raised page from 2 to 3 and that request failed, so
                    // page drops back to 2 and the next load-more asks for 3 again. Page 1 is
                    // never decremented.
                    page--;
                }
                lRrcyclerView.refreshComplete(pagesize);
                toast(error.msg);
            }
        });
    }

//////////////////////////高德地图//////////////////////////

    public AMapLocationClientOption mLocationOption = null;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;

    /**
     * Both stay 0.0 until the first successful fix; the address click treats 0.0 as having no fix.
     */
    private double latitude = 0.0;//纬度
    private double longitude = 0.0;//经度
    /**
     * Null until a fix supplies an address; it is passed to every map app as the origin name.
     */
    String startAddress;

    /**
     * True only until the first successful fix. Later fixes update the coordinates but do not
     * reload the list.
     */
    boolean gaodetype = true;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                Log.e("经纬度2", latitude + "------" + longitude);
                // A non-zero error code is ignored, so the coordinates keep their previous values.
                if (amapLocation.getErrorCode() == 0) {
                    latitude = amapLocation.getLatitude();//获取纬度
                    longitude = amapLocation.getLongitude();//获取经度
                    startAddress = amapLocation.getAddress();
                    Log.e("经纬度", latitude + "------" + longitude);
                    if (gaodetype) {
                        initData();
                        gaodetype = false;
                    }
                }
            }
        }
    };

    /**
     * Connects the wrapped adapter and registers the row click, refresh and load-more listeners;
     * it needs the views that ButterKnife bound in onCreate.
     */
    public void setAdapter() {
        mAdapter = new BusYuanAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every extra comes from the record at the clicked position, and the keys must
                // match those read by RepairStationDetailActivity.
                intent = new Intent(RepairStationActivity.this, RepairStationDetailActivity.class);
                intent.putExtra("repair_name", mAdapter.getDataList().get(position).getName());
                intent.putExtra("repair_distance", mAdapter.getDataList().get(position).getDistance());
                intent.putExtra("repair_storeSynopsis", mAdapter.getDataList().get(position).getStoreSynopsis());
                intent.putExtra("repair_address", mAdapter.getDataList().get(position).getAddress());
                intent.putExtra("repair_detail_address", mAdapter.getDataList().get(position).getDetailAddress());
                intent.putExtra("touxiang", mAdapter.getDataList().get(position).getStoreHeadUrl());
                intent.putExtra("storeDetail", mAdapter.getDataList().get(position).getStoreDetail());
                intent.putExtra("pics", mAdapter.getDataList().get(position).getDetailsImageUrls());
                startActivity(intent);
            }
        });

        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Turns load-more back on and resets page to 1, so the response clears the old
                // rows before adding the new ones.
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
            }
        });

        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载更多
                page++;
                // page was already incremented; the error callback rolls it back if this request
                // fails.
                initData();
            }
        });
    }


    /**
     * Adapter over the station records, using the item_repair row layout.
     */
    public class BusYuanAdapter extends BaseAdapter<RepairStation.DataBean.RecordsBean> {

        public BusYuanAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_repair;
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, int position) {
            TextView repair_name = (TextView) holder.getView(R.id.repair_name);
            TextView repair_distance = (TextView) holder.getView(R.id.repair_distance);
            TextView repair_storeSynopsis = (TextView) holder.getView(R.id.repair_storeSynopsis);
            TextView repair_address = (TextView) holder.getView(R.id.repair_address);
            ImageView touxiang = (ImageView) holder.getView(R.id.touxiang);

            RepairStation.DataBean.RecordsBean bean = getDataList().get(position);
            endlatitude = bean.getLatitude();
            endlongitude = bean.getLongitude();
            endAddress = bean.getAddress();
            // A missing latitude or longitude counts as 0.0, which the address click treats as
            // missing.
            endla = TextUtils.isEmpty(endlatitude) ? 0.0 : Double.parseDouble(endlatitude);
            // A non-numeric coordinate string makes Double.parseDouble throw a
            // NumberFormatException while the row is bound.
            endlo = TextUtils.isEmpty(endlongitude) ? 0.0 : Double.parseDouble(endlongitude);
            // 每一项保存自己的目的地，避免点击时用到最后绑定那一项的数据
            final double itemLa = endla;
            final double itemLo = endlo;
            final String itemAddress = endAddress;
            repair_name.setText(bean.getName());
            // The distance is shown with "km" appended, so 3.2 becomes "3.2km".
            repair_distance.setText(bean.getDistance() + "km");
            repair_storeSynopsis.setText(bean.getStoreSynopsis());
            repair_address.setText(bean.getAddress());
            repair_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Routing needs both the device fix and the station's coordinates. A station
                    // whose latitude is exactly 0.0 is therefore rejected as well.
                    if (latitude != 0.0 && longitude != 0.0 && itemLa != 0.0 && itemLo != 0.0) {
                        Dialog(itemLa, itemLo, itemAddress);
                    } else {
                        toast("地址信息经纬度不正确");
                    }
                }
            });
            GlideUtils.loadImageView(RepairStationActivity.this, bean.getStoreHeadUrl(), R.mipmap.default_person_icon, touxiang);
        }

        /**
         * These fields are shared by all rows and overwritten on every bind, so they only hold
         * meaning within a single onBindItemHolder call.
         */
        String endlatitude;
        String endlongitude;
        String endAddress;
        double endla;
        double endlo;
    }

    /**
     * The dialog is shown only while the activity is not finishing, but it is returned in either
     * case.
     */
    private SelectDialog showphoroDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(RepairStationActivity.this, R.style.transparentFrameWindowStyle, listener, names);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * The order of the labels must match the switch positions 0 to 2 below.
     */
    public void Dialog(double dlat, double dlon, String dname) {
        List<String> names = new ArrayList<>();
        names.add("高德地图");
        names.add("百度地图");
        names.add("腾讯地图");
        showphoroDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each app gets the current fix and startAddress as the origin, and the given
                // station as the destination. Any position outside 0 to 2 does nothing.
                switch (position) {
                    case 0:
                        MapUtils.openGaoDe(RepairStationActivity.this, startAddress, latitude, longitude, dname, dlat, dlon);
                        break;
                    case 1:
                        MapUtils.openBaidu(RepairStationActivity.this, startAddress, latitude, longitude, dname, dlat, dlon);
                        break;
                    case 2:
                        MapUtils.openTT(RepairStationActivity.this, startAddress, latitude, longitude, dname, dlat, dlon);
                        break;
                }
            }
        }, names);
    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //停止定位
        if (mLocationClient != null) {
            // Stops location updates and destroys the client, so neither it nor its listener
            // outlives the activity.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }
}
