/*
 * Shows the detail of one cargo order and lets the signed-in account accept it or bid on it.
 * onCreate binds the views, builds a date-time picker, reads the order code from the "code" extra
 * and loads the order through initData. It also starts AMap location updates that keep the
 * latitude and longitude fields current. initData fills the labels and picks a mode in num from
 * three values: the order's quote flag, its coal-number limit and the stored account "type". It
 * also shows the input rows that mode needs. Tapping sure checks the agreement box and that mode's
 * inputs, then calls one submit method that posts the order code, coordinates and inputs; success
 * closes the screen and failure turns sure back on.
 */
package com.lanvalor.ntocc.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.activity.ImgDetailActivity;
import com.lanvalor.ntocc.activity.order.WayWebActivity;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.bean.HuoYuanBean;
import com.lanvalor.ntocc.bean.PropertysBean;
import com.lanvalor.ntocc.utils.AppUtils;
import com.lanvalor.ntocc.utils.Constant;
import com.lanvalor.ntocc.utils.ErrorBean;
import com.lanvalor.ntocc.utils.GlideUtils;
import com.lanvalor.ntocc.utils.GsonUtil;
import com.lanvalor.ntocc.utils.HttpPath;
import com.lanvalor.ntocc.utils.MoneyTextWatcher;
import com.lanvalor.ntocc.utils.MyPreferenceManager;
import com.lanvalor.ntocc.utils.MySpecificationTextWatcher;
import com.lanvalor.ntocc.utils.MyStringCallback;
import com.lanvalor.ntocc.utils.MyStringTestback;
import com.lanvalor.ntocc.utils.OkgoUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class HuoYuanDetailActivity extends BaseActivity implements View.OnClickListener {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Parsed detail response, assigned in initData's success callback; the dial listener on tel
     * reads it again at click time.
     */
    HuoYuanBean hy;
    @BindView(R.id.danhao)
    TextView danhao;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.zhuang)
    TextView zhuang;
    @BindView(R.id.xie)
    TextView xie;
    @BindView(R.id.huowu)
    TextView huowu;
    @BindView(R.id.xuqiu)
    TextView xuqiu;
    @BindView(R.id.weijie)
    TextView weijie;
    @BindView(R.id.yunfei)
    TextView yunfei;
    @BindView(R.id.zhong)
    TextView zhong;
    @BindView(R.id.dun)
    TextView dun;
    @BindView(R.id.juli)
    TextView juli;
    @BindView(R.id.xinxi)
    TextView xinxi;
    @BindView(R.id.zhuang_time)
    TextView zhuangTime;
    @BindView(R.id.xie_time)
    TextView xieTime;
    @BindView(R.id.fayun)
    TextView fayun;
    @BindView(R.id.luhao)
    TextView luhao;
    @BindView(R.id.yunshu)
    TextView yunshu;
    /**
     * Submit button: set unclickable just before each request and set clickable again only in that
     * request's error callback, so a second tap cannot post twice while the first is pending.
     */
    @BindView(R.id.sure)
    LinearLayout sure;
    /**
     * Weight or quantity input; initData picks its text watcher once the order's coal unit is
     * known.
     */
    @BindView(R.id.et_num)
    EditText etNum;
    /**
     * Vehicle-count input; its value is sent as bidCount or coalNumber, depending on the mode.
     */
    @BindView(R.id.et_che)
    EditText etChe;
    @BindView(R.id.toubao_price)
    TextView toubaoPrice;
    /**
     * Insurance row, hidden when the stored "pay" preference is "1".
     */
    @BindView(R.id.tv_toubao)
    LinearLayout tvToubao;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.check_xieyi)
    CheckBox checkXieyi;
    @BindView(R.id.chengyun)
    TextView chengyun;
    @BindView(R.id.dunshu)
    TextView dunshu;
    @BindView(R.id.huowu_price)
    TextView huowuPrice;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.ll_che)
    LinearLayout llChe;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lay_go_map)
    LinearLayout layGoMap;
    @BindView(R.id.tv_bian)
    TextView tvBian;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.tv_huowu)
    TextView tvHuowu;
    /**
     * Container for the action area, hidden when the stored account type is neither "0" nor "1".
     */
    @BindView(R.id.quan_ll)
    LinearLayout quanLl;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.lay_go_loadinggood)
    LinearLayout layGoLoadinggood;
    @BindView(R.id.lay_go_unloadinggood)
    LinearLayout layGoUnloadinggood;
    @BindView(R.id.img_go_loadinggood)
    ImageView imgGoLoadinggood;
    @BindView(R.id.img_go_unloadinggood)
    ImageView imgGoUnloadinggood;
    @BindView(R.id.lay_loadinggood)
    LinearLayout layLoadinggood;
    @BindView(R.id.lay_unloadinggood)
    LinearLayout layUnloadinggood;
    @BindView(R.id.loadingQr_image)
    ImageView loadingQrImage;
    /**
     * QR row, shown only when the order's QR switch is "1".
     */
    @BindView(R.id.lay_qr)
    LinearLayout layQr;
    @BindView(R.id.unloadingQr_image)
    ImageView unloadingQrImage;
    @BindView(R.id.view_qr)
    View viewQr;
    /**
     * Freight price row; initData makes it visible, then hides it again in every quoting mode.
     */
    @BindView(R.id.lay_yunfei)
    LinearLayout layyunfei;
    /**
     * Built once by picker() and shown when ll_time is tapped.
     */
    private TimePickerView mPvTime;
    @BindView(R.id.lay_goodsuoshu)
    LinearLayout layGoodsuoshu;
    @BindView(R.id.txt_goodsuoshu)
    TextView txtGoodsuoshu;
    /**
     * Loading and unloading QR image URLs, set only when the QR switch is on; both images open the
     * same two-item list, in this order.
     */
    String loadingQrImg;
    String unloadingQrImg;
    /**
     * Arrival time from the picker, as formatted by getTimeMinute. It stays an empty string until
     * the user picks a time, and modes 3, 4, 5 and the default branch refuse to submit while it is
     * empty.
     */
    String timeTest = "";
    /**
     * Order code from the "code" extra. It is the path segment for the detail request, the
     * mainOrderCode value of every submit and part of the route page URL.
     */
    String bar;
    /**
     * Mode selector read by the sure branch: values 0 to 6 each map to one submit method, and any
     * other value goes to quan. initData sets 10 for batch quoting on unlimited orders. num stays
     * 0 until initData picks a mode.
     */
    int num = 0;
    /**
     * Consignee (d) and shipper (s) coordinates parsed in initData. Each stays 0 when the field is
     * empty and becomes 0 when it cannot be parsed; all four go to the route screen.
     */
    double dlat, dlon, slon, slat;
    /**
     * Latest device position written by the location listener. Both stay 0.0 until the first
     * successful fix, so a submit before then sends "0.0" for each.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs ButterKnife.bind before picker() and initData so every bound view exists before any
        // callback writes to it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huoyuan_detail);
        ButterKnife.bind(this);
        picker();
        // A missing extra leaves bar null, and the detail path then ends in "/null".
        bar = getIntent().getStringExtra("code");
        initData(bar);
        // The vehicle-count and price fields get the same spec watcher, a "float" PropertysBean
        // with the values shown. The etNum watcher is attached later because it depends on the
        // order's unit.
        etChe.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("float", true, "", 17), etChe));
        etPrice.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("float", true, "", 17), etPrice));
        /*以下为高德定位*/
        AMapLocationClient.updatePrivacyShow(this, true, true);
        // Both privacy calls are made before the location client is constructed below.
        AMapLocationClient.updatePrivacyAgree(this, true);
        // The constructor is inside a try because it can throw; on failure the stack trace is
        // printed and mLocationClient keeps its null default.
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            // The listener updates latitude and longitude, which every submit method reads.
            mLocationClient.setLocationListener(mLocationListener);  //设置定位监听
        } catch (Exception e) {
            e.printStackTrace();
        }

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位场景为出行
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        //设置定位模式为AMapLocationClientOption.AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //返回地址信息
        mLocationOption.setNeedAddress(true);
        //允许模拟位置
        mLocationOption.setMockEnable(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //停止定位
        mLocationClient.stopLocation();
        //启动定位
        mLocationClient.startLocation();
        /*以上为高德定位*/
    }

    /**
     * 高德地图
     */
    protected AMapLocationClientOption mLocationOption = null;
    /**
     * Location client created in onCreate and released in onDestroy.
     */
    protected AMapLocationClient mLocationClient = null;
    /**
     * Updates the coordinates only for a non-null location whose error code is 0. A failed fix
     * leaves the previous values, so the fields always hold the last good fix or 0.0.
     */
    protected AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Error code 0 is the success case; any other code is ignored without a message.
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    latitude = amapLocation.getLatitude();//获取纬度
                    longitude = amapLocation.getLongitude();//获取经度
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Stops the location client and releases it, but only if construction succeeded.
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * The type flags show year, month, day, hour and minute and hide seconds. The decor view is
     * this activity's content view, so the picker is drawn inside this screen.
     */
    private void picker() {
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The shown text and timeTest hold the same formatted value; timeTest is what the
                // quoting submits send as arrivalTime.
                tvTime.setText(getTimeMinute(date));
                timeTest = getTimeMinute(date);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
    }

    @OnClick({R.id.back, R.id.lay_go_map, R.id.lay_go_loadinggood, R.id.lay_go_unloadinggood, R.id.xieyi, R.id.ll_time, R.id.sure, R.id.loadingQr_image, R.id.unloadingQr_image})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();

                break;
            case R.id.lay_go_loadinggood:
                // Toggles the loading-address detail panel and swaps the arrow icon to match; the
                // unloading case below works the same way.
                if (layLoadinggood.getVisibility() == View.VISIBLE) {
                    layLoadinggood.setVisibility(View.GONE);
                    imgGoLoadinggood.setImageResource(R.mipmap.arrow_right);
                } else {
                    layLoadinggood.setVisibility(View.VISIBLE);
                    imgGoLoadinggood.setImageResource(R.mipmap.icon_address_down);
                }

                break;
            case R.id.lay_go_unloadinggood:
                if (layUnloadinggood.getVisibility() == View.VISIBLE) {
                    layUnloadinggood.setVisibility(View.GONE);
                    imgGoUnloadinggood.setImageResource(R.mipmap.arrow_right);
                } else {
                    layUnloadinggood.setVisibility(View.VISIBLE);
                    imgGoUnloadinggood.setImageResource(R.mipmap.icon_address_down);
                }

                break;
            case R.id.lay_go_map:
                Intent intentWay = new Intent(this, WayWebActivity.class);
                // The route page URL is the base URL plus the order code. The coordinates and
                // names are passed too; they are still 0 and null if details have not loaded.
                intentWay.putExtra("tupian", Constant.getHttpUrl() + "/admin/#/enclosure?orderCode=" + bar);
                intentWay.putExtra("title", "查看路线");
                intentWay.putExtra("flag", 5);
                intentWay.putExtra("slat", slat);
                intentWay.putExtra("slon", slon);
                intentWay.putExtra("dlat", dlat);
                intentWay.putExtra("dlon", dlon);
                intentWay.putExtra("sname", sname);
                intentWay.putExtra("dname", dname);
                startActivity(intentWay);
                break;
            case R.id.ll_time:
                // Hides the keyboard first so the picker is not covered by it.
                AppUtils.hideKeyBord(this);
                mPvTime.show();
                break;
            case R.id.xieyi:
                Intent intent = new Intent(this, WayWebActivity.class);
                // Opens the agreement page with flag 1 and no title extra, unlike the route page.
                intent.putExtra("tupian", Constant.getHttpUrl() + "/agreement/driverOrderReceivingAgreement.html");
                intent.putExtra("flag", 1);
                startActivity(intent);
                break;
            case R.id.sure:

                // The agreement box gates every mode, including mode 6, which needs no other
                // input.
                if (!checkXieyi.isChecked()) {
                    toast(getResources().getString(R.string.yunshuxieyiyes));
                    return;
                }
                // All three inputs are read on every tap, though each mode uses only a subset.
                inputNum = etNum.getText().toString();
                inputCar = etChe.getText().toString();
                inputPrice = etPrice.getText().toString();

                // Dispatch by mode: 0 sends weight to indata on du; 1 sends weight and count to
                // inidata on du_item; 2 sends count to insiji on du_item; 3 sends time, weight and
                // price to yunxu on du_drive; 4 sends time and price to xu on du_drive; 5 sends
                // time, count and price to yun on item_drive; 6 calls dada on du with no input;
                // anything else sends all four to quan on item_drive.
                if (num == 0) {
                    if (inputNum.isEmpty()) {
                        toast("请填写数量");
                    } else {
                        // Disabled before the request; the error callback turns it back on, while
                        // success closes the screen.
                        sure.setClickable(false);
                        indata(inputNum);
                    }
                } else if (num == 1) {
                    if (inputNum.isEmpty() || inputCar.isEmpty()) {
                        toast(stringTishi);
                    } else {
                        sure.setClickable(false);
                        inidata(inputNum, inputCar);
                    }
                } else if (num == 2) {
                    if (inputCar.isEmpty()) {
                        toast("请填写车数");
                    } else {
                        sure.setClickable(false);
                        insiji(inputCar);
                    }
                } else if (num == 3) {
                    if ("".equals(timeTest) || inputNum.isEmpty() || inputPrice.isEmpty()) {
                        toast(stringTishi);
                    } else {
                        sure.setClickable(false);
                        yunxu(timeTest, inputNum, inputPrice);
                    }
                } else if (num == 4) {
                    if (inputPrice.isEmpty() || "".equals(timeTest)) {
                        toast(stringTishi);
                    } else {
                        sure.setClickable(false);
                        xu(timeTest, inputPrice);
                    }
                } else if (num == 5) {
                    if ("".equals(timeTest) || inputCar.isEmpty() || inputPrice.isEmpty()) {
                        toast(stringTishi);
                    } else {
                        sure.setClickable(false);
                        yun(timeTest, inputCar, inputPrice);
                    }
                } else if (num == 6) {
                    // Mode 6 has nothing to check beyond the agreement box.
                    sure.setClickable(false);
                    dada();
                } else {
                    if ("".equals(timeTest) || inputCar.isEmpty() || inputPrice.isEmpty() || inputNum.isEmpty()) {
                        toast(stringTishi);
                    } else {
                        sure.setClickable(false);
                        quan(inputNum, inputCar, inputPrice, timeTest);
                    }
                }
                break;
            case R.id.loadingQr_image:
                // Opens the viewer on the two-item list, loading QR first, at position 0 with the
                // xiazai extra set to true.
                ArrayList<String> list = new ArrayList<>();
                list.add(loadingQrImg);
                list.add(unloadingQrImg);
                Intent intentnew = new Intent(this, ImgDetailActivity.class);
                intentnew.putStringArrayListExtra("PicList", list);
                intentnew.putExtra("currentPos", 0);
                intentnew.putExtra("xiazai", true);
                startActivity(intentnew);
                break;
            case R.id.unloadingQr_image:
                // Same list and extras as the loading image, but it opens at position 1, the
                // unloading QR.
                ArrayList<String> listnew = new ArrayList<>();
                listnew.add(loadingQrImg);
                listnew.add(unloadingQrImg);
                Intent intentqq = new Intent(this, ImgDetailActivity.class);
                intentqq.putStringArrayListExtra("PicList", listnew);
                intentqq.putExtra("currentPos", 1);
                intentqq.putExtra("xiazai", true);
                startActivity(intentqq);
                break;
        }
    }

    /*限量接单*/
    private void dada() {
        // Acceptance for a limited order by a type-"0" account (mode 6). It posts only the order
        // code and coordinates to du, the endpoint indata also uses, but without perWeight.
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put(stringMainOrderCode, bar);
        map.put(stringLongitude, String.valueOf(longitude));
        map.put(stringLatitude, String.valueOf(latitude));
        // Both callbacks get an ErrorBean, and its msg is shown whether the request succeeds or
        // fails.
        OkgoUtils.post(HttpPath.du, map, new MyStringTestback() {

            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
                sure.setClickable(true);
            }
        });
    }

    /*批量报价*/
    private void quan(String bidWeight, String bidCount, String bidPrice, String arrivalTime) {
        // Batch quote (the default branch, num 10). It sends weight, vehicle count, price and
        // arrival time to item_drive.
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("bidWeight", bidWeight);
        map.put("bidCount", bidCount);
        map.put(stringBidPrice, bidPrice);
        map.put(stringArrivalTime, arrivalTime);
        map.put(stringMainOrderCode, bar);
        map.put(stringLongitude, String.valueOf(longitude));
        map.put(stringLatitude, String.valueOf(latitude));
        OkgoUtils.post(HttpPath.item_drive, map, new MyStringTestback() {

            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
                // The only submit that sets a result code, so a caller that started this screen
                // for a result receives 9988 only after a successful batch quote.
                setResult(9988);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {

                loading(false);
                toast(errorBean.msg);
                sure.setClickable(true);
            }
        });
    }

    /*批量报价*/
    private void yun(String arrivalTime, String bidCount, String bidPrice) {
        // Batch quote for a limited order (mode 5). It sends vehicle count, price and time to
        // item_drive with no weight, and closes without setting a result.
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("bidCount", bidCount);
        map.put(stringBidPrice, bidPrice);
        map.put(stringArrivalTime, arrivalTime);
        map.put(stringMainOrderCode, bar);
        map.put(stringLongitude, String.valueOf(longitude));
        map.put(stringLatitude, String.valueOf(latitude));
        OkgoUtils.post(HttpPath.item_drive, map, new MyStringTestback() {

            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
                finish();
            }


            @Override
            public void onTransformError(ErrorBean errorBean) {

                loading(false);
                toast(errorBean.msg);
                sure.setClickable(true);
            }
        });
    }

    /*报价承运*/
    private void xu(String arrivalTime, String bidPrice) {
        // Quote for a limited order by a type-"0" account (mode 4). It sends price and arrival
        // time to du_drive.
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put(stringBidPrice, bidPrice);
        map.put(stringMainOrderCode, bar);
        map.put(stringArrivalTime, arrivalTime);
        map.put(stringLongitude, String.valueOf(longitude));
        map.put(stringLatitude, String.valueOf(latitude));
        OkgoUtils.post(HttpPath.du_drive, map, new MyStringTestback() {

            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
                // This path calls finishMe() on success, where every other submit calls finish().
                finishMe();
            }


            @Override
            public void onTransformError(ErrorBean errorBean) {

                loading(false);
                toast(errorBean.msg);
                sure.setClickable(true);
            }
        });
    }

    /*报价承运*/
    private void yunxu(String arrivalTime, String bidWeight, String bidPrice) {
        // Quote for an unlimited order by a type-"0" account (mode 3). It sends weight, price and
        // time to du_drive.
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("bidWeight", bidWeight);
        map.put(stringBidPrice, bidPrice);
        map.put(stringMainOrderCode, bar);
        map.put(stringArrivalTime, arrivalTime);
        map.put(stringLongitude, String.valueOf(longitude));
        map.put(stringLatitude, String.valueOf(latitude));
        OkgoUtils.post(HttpPath.du_drive, map, new MyStringTestback() {

            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
                finish();
            }


            @Override
            public void onTransformError(ErrorBean errorBean) {

                loading(false);
                sure.setClickable(true);
                toast(errorBean.msg);
            }
        });
    }

    /*批量接单*/
    private void insiji(String coalNumber) {
        // Batch acceptance of a limited order (mode 2). The vehicle count from etChe is posted
        // under the key coalNumber to du_item.
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("coalNumber", coalNumber);
        map.put(stringMainOrderCode, bar);
        map.put(stringLongitude, String.valueOf(longitude));
        map.put(stringLatitude, String.valueOf(latitude));
        OkgoUtils.post(HttpPath.du_item, map, new MyStringTestback() {

            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
                finish();
            }


            @Override
            public void onTransformError(ErrorBean errorBean) {

                loading(false);
                sure.setClickable(true);
                toast(errorBean.msg);
            }
        });
    }

    /*批量接单*/
    private void inidata(String perWeight, String coalNumber) {
        // Batch acceptance of an unlimited order (mode 1). etNum goes as perWeight and etChe as
        // coalNumber, both to du_item.
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("perWeight", perWeight);
        map.put("coalNumber", coalNumber);
        map.put(stringMainOrderCode, bar);
        map.put(stringLongitude, String.valueOf(longitude));
        map.put(stringLatitude, String.valueOf(latitude));
        OkgoUtils.post(HttpPath.du_item, map, new MyStringTestback() {

            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {

                loading(false);
                sure.setClickable(true);
                toast(errorBean.msg);
            }
        });
    }

    /*接单*/
    private void indata(String perWeight) {
        // Single acceptance of an unlimited order (mode 0). The etNum text goes as perWeight to
        // du.
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("perWeight", perWeight);
        map.put(stringMainOrderCode, bar);
        map.put(stringLongitude, String.valueOf(longitude));
        map.put(stringLatitude, String.valueOf(latitude));
        OkgoUtils.post(HttpPath.du, map, new MyStringTestback() {

            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                loading(false);

                toast(errorBean.msg);
                finish();

            }

            @Override
            public void onTransformError(ErrorBean errorBean) {

                loading(false);
                toast(errorBean.msg);
                sure.setClickable(true);

            }
        });
    }

    /**
     * Formats prices with two decimals and at least one integer digit: 12.5 becomes "12.50" and
     * 0.5 becomes "0.50".
     */
    DecimalFormat df = new DecimalFormat("#0.00");
    /**
     * Filled from the inputs on each sure tap, before validation.
     */
    String inputNum, inputCar, inputPrice;
    /**
     * Full shipper and consignee addresses, each the address joined with its detail address; both
     * stay null until details load and are passed to the route screen.
     */
    String dname, sname;
    /**
     * baojia holds the quote flag and fenlei the coal number, both as strings; dunwei holds the
     * freight unit shown beside the count input.
     */
    String baojia, fenlei, dunwei;
    /**
     * Toast used when a mode's required fields are not all filled.
     */
    String stringTishi = "请填写完整";
    /**
     * Request parameter names shared by several submit methods.
     */
    String stringMainOrderCode = "mainOrderCode";
    String stringLongitude = "longitude";
    String stringLatitude = "latitude";
    String stringBidPrice = "bidPrice";
    String stringArrivalTime = "arrivalTime";

    /*查询详情*/
    private void initData(String code) {
        // Shows the loading state, then GETs the detail at hy_detail plus "/" plus the code; the
        // parameter map is empty.
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.get(HttpPath.hy_detail + "/" + code, map, new MyStringCallback() {

            @Override
            public void onTransformSuccess(String response) {
                // Hides the loading state before parsing, so a parse failure does not leave it
                // showing.
                loading(false);
                try {
                    // The response is wrapped in a JSONObject and turned back into a string for
                    // Gson. A body that is not a JSON object throws JSONException, and then all
                    // view setup below is skipped.
                    JSONObject object = new JSONObject(response);
                    hy = GsonUtil.gsonIntance().gsonToBean(object.toString(), HuoYuanBean.class);
                    if (hy != null) {

                        // The QR row and divider show only when the switch is exactly "1";
                        // otherwise both are hidden and the QR URLs stay null.
                        if (!TextUtils.isEmpty(hy.getData().getQrCodeOnOff()) && "1".equals(hy.getData().getQrCodeOnOff())) {
                            layQr.setVisibility(View.VISIBLE);
                            viewQr.setVisibility(View.VISIBLE);
                            loadingQrImg = hy.getData().getLoadingQr();
                            unloadingQrImg = hy.getData().getUnloadingQr();
                            GlideUtils.loadImageView(HuoYuanDetailActivity.this, loadingQrImg, R.mipmap.img_default_image, loadingQrImage);
                            GlideUtils.loadImageView(HuoYuanDetailActivity.this, unloadingQrImg, R.mipmap.img_default_image, unloadingQrImage);
                        } else {
                            layQr.setVisibility(View.GONE);
                            viewQr.setVisibility(View.GONE);
                        }
                        danhao.setText(hy.getData().getMainOrderNumber());
                        // These strings are the same text shown in the loading and unloading
                        // address labels.
                        sname = hy.getData().getShipperAddress() + hy.getData().getShipperDetailAddress();
                        dname = hy.getData().getConsigneeAddress() + hy.getData().getConsigneeDetailAddress();
                        zhuang.setText(hy.getData().getShipperAddress() + hy.getData().getShipperDetailAddress());
                        xie.setText(hy.getData().getConsigneeAddress() + hy.getData().getConsigneeDetailAddress());
                        // The industry row needs the global tax flag to be "1" and a non-empty
                        // industry code, and it then shows the industry name rather than the code.
                        if (!TextUtils.isEmpty(Constant.getIsTax()) && "1".equals(Constant.getIsTax())) {
                            if (TextUtils.isEmpty(hy.getData().getIndustryCode())) {
                                //行业编码是空
                                layGoodsuoshu.setVisibility(View.GONE);

                            } else {

                                //行业编码不是空
                                layGoodsuoshu.setVisibility(View.VISIBLE);
                                txtGoodsuoshu.setText(hy.getData().getIndustryName());
                            }
                        } else {
                            layGoodsuoshu.setVisibility(View.GONE);
                        }

                        // Each coordinate is parsed on its own: "39.9" gives 39.9, "abc" gives 0,
                        // and an empty field leaves the current value.
                        if (!TextUtils.isEmpty(hy.getData().getShipperLatitude())) {
                            try {
                                slat = Double.parseDouble(hy.getData().getShipperLatitude());
                            } catch (NumberFormatException e) {
                                slat = 0;
                            }
                        }
                        if (!TextUtils.isEmpty(hy.getData().getShipperLongitude())) {
                            try {
                                slon = Double.parseDouble(hy.getData().getShipperLongitude());
                            } catch (NumberFormatException e) {
                                slon = 0;
                            }
                        }
                        if (!TextUtils.isEmpty(hy.getData().getConsigneeLatitude())) {
                            try {
                                dlat = Double.parseDouble(hy.getData().getConsigneeLatitude());
                            } catch (NumberFormatException e) {
                                dlat = 0;
                            }
                        }
                        if (!TextUtils.isEmpty(hy.getData().getConsigneeLongitude())) {
                            try {
                                dlon = Double.parseDouble(hy.getData().getConsigneeLongitude());
                            } catch (NumberFormatException e) {
                                dlon = 0;
                            }
                        }
                        nick.setText(hy.getData().getShipperName());
                        tel.setText(hy.getData().getShipperPhone());
                        // The listener is attached only after the details load. ACTION_DIAL opens
                        // the dialer pre-filled with the shipper's number and does not place the
                        // call.
                        tel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent phoneIntent = new Intent(
                                        Intent.ACTION_DIAL);
                                phoneIntent.setData(Uri.parse("tel:" + hy.getData().getShipperPhone()));
                                startActivity(phoneIntent);
                            }
                        });
                        huowu.setText(hy.getData().getCoalTypeName());
                        // A coal number of "0" marks an unlimited order, so demand and remaining
                        // both show "不限". Otherwise a value such as "5" shows as "5车", and
                        // remaining uses the not-received count.
                        if ("0".equals(hy.getData().getCoalNumber())) {
                            xuqiu.setText("不限");
                            weijie.setText("不限");
                        } else {
                            xuqiu.setText(hy.getData().getCoalNumber() + "车");
                            weijie.setText(hy.getData().getNotReceivedCount() + "车");
                        }
                        String danwei;
                        // The coal unit name, or "" if missing, is appended to the coal price,
                        // total weight, remaining weight and the chengyun label. For example,
                        // price 300 with unit "吨" shows "300.00元/吨".
                        if (TextUtils.isEmpty(hy.getData().getCoalUnitName())) {
                            danwei = "";
                            tvHuowu.setText("货物单价");
                            huowuPrice.setText(df.format(hy.getData().getCoalPrice()) + "元");
                        } else {
                            danwei = hy.getData().getCoalUnitName();
                            tvHuowu.setText("货物单价");
                            huowuPrice.setText(df.format(hy.getData().getCoalPrice()) + "元/" + danwei);
                        }
                        String unit;
                        // Made visible here for every order; the quoting branches below hide it
                        // again.
                        layyunfei.setVisibility(View.VISIBLE);
                        // The trunk unit name, or "", follows the freight price and later becomes
                        // dunwei. For example, price 85 with an empty name shows "85.00".
                        if (TextUtils.isEmpty(hy.getData().getIsTrunkName())) {
                            unit = "";
                            tvYunfei.setText("运费单价");
                            yunfei.setText("" + df.format(hy.getData().getPrice()));
                        } else {
                            unit = hy.getData().getIsTrunkName();
                            tvYunfei.setText("运费单价");
                            yunfei.setText(df.format(hy.getData().getPrice()) + unit);
                        }
                        zhong.setText(hy.getData().getWeight() + danwei);
                        dun.setText(hy.getData().getLastWeight() + danwei);
                        juli.setText(hy.getData().getDistance() + "公里");
                        xinxi.setText("" + hy.getData().getInfoFee());
                        zhuangTime.setText(hy.getData().getLastLoadingTime());
                        xieTime.setText(hy.getData().getLastUnloadingTime());
                        if (TextUtils.isEmpty(hy.getData().getPushVehicleUse())) {
                            fayun.setText("暂无");
                        } else {
                            fayun.setText(hy.getData().getPushVehicleUse());
                        }
                        // With no wastage type name, only the amount shows. A name containing "不计"
                        // shows on its own, and any other name is appended after the amount.
                        if (TextUtils.isEmpty(hy.getData().getLimitWastageTypeName())) {
                            luhao.setText(hy.getData().getLimitWastageAmount());
                        } else if (hy.getData().getLimitWastageTypeName().contains("不计")) {
                            luhao.setText(hy.getData().getLimitWastageTypeName());
                        } else {
                            luhao.setText(hy.getData().getLimitWastageAmount() + hy.getData().getLimitWastageTypeName());
                        }
                        if (TextUtils.isEmpty(hy.getData().getCoalName())) {
                            yunshu.setText("暂无");
                        } else {
                            yunshu.setText(hy.getData().getCoalName());
                        }
                        // Hidden when the "pay" preference is "1"; the fee label is set in both
                        // cases.
                        if ("1".equals(MyPreferenceManager.getString("pay", ""))) {
                            tvToubao.setVisibility(View.GONE);
                        } else {
                            tvToubao.setVisibility(View.VISIBLE);
                        }
                        toubaoPrice.setText(hy.getData().getInsuranceFee() + "元/车");
                        /*0不报价，非0报价*/
                        baojia = "" + hy.getData().getIsQuote();
                        /*0不限量，非0限量*/
                        fenlei = "" + hy.getData().getCoalNumber();
                        // Account type from preferences. Only "0" and "1" pick a mode; any other
                        // value hides the action container and leaves num unchanged.
                        String accTy = MyPreferenceManager.getString("type", "");
                        dunwei = unit;
                        dunshu.setText("(" + dunwei + ")");
                        chengyun.setText("(" + danwei + ")");
                        // Coal unit "2" gets an integer spec watcher on etNum; any other unit gets
                        // MoneyTextWatcher. A watcher is added on every successful load.
                        if ("2".equals(hy.getData().getCoalUnit())) {
                            //按数量
                            etNum.addTextChangedListener(new MySpecificationTextWatcher(HuoYuanDetailActivity.this, new PropertysBean("int", true, "", 20), etNum));
                        } else {
                            //按重量
                            etNum.addTextChangedListener(new MoneyTextWatcher(etNum));
                        }
                        // Mode table by account type "0"/"1": no quote and unlimited gives 0/1; no
                        // quote and limited gives 6/2; quote and unlimited gives 3/10; quote and
                        // limited gives 4/5. Each branch shows the rows whose fields the sure
                        // handler checks for that mode.
                        if ("0".equals(baojia)) {//不报价
                            if ("0".equals(fenlei)) {//不限量
                                if ("0".equals(accTy)) {
                                    num = 0;
                                    tvBian.setText("接单");
                                    llNum.setVisibility(View.VISIBLE);
                                } else if ("1".equals(accTy)) {
                                    num = 1;
                                    tvBian.setText("批量接单");
                                    llNum.setVisibility(View.VISIBLE);
                                    llChe.setVisibility(View.VISIBLE);
                                } else {
                                    quanLl.setVisibility(View.GONE);
                                }
                            } else {
                                if ("0".equals(accTy)) {
                                    // Mode 6 shows no input rows, because dada sends only the
                                    // order code and coordinates.
                                    num = 6;
                                    tvBian.setText("接单");
                                    quanLl.setVisibility(View.VISIBLE);
                                } else if ("1".equals(accTy)) {
                                    num = 2;
                                    tvBian.setText("批量接单");
                                    llChe.setVisibility(View.VISIBLE);
                                } else {
                                    quanLl.setVisibility(View.GONE);
                                }
                            }
                        } else {//报价
                            if ("0".equals(fenlei)) {//不限量
                                if ("0".equals(accTy)) {
                                    num = 3;
                                    tvBian.setText("报价承运");
                                    llNum.setVisibility(View.VISIBLE);
                                    llPrice.setVisibility(View.VISIBLE);
                                    llTime.setVisibility(View.VISIBLE);
                                    // Quoting modes hide the fixed freight row and show the price
                                    // and time rows instead.
                                    layyunfei.setVisibility(View.GONE);
                                } else if ("1".equals(accTy)) {
                                    // No case in the sure handler matches 10, so this mode reaches
                                    // the default branch and quan.
                                    num = 10;
                                    tvBian.setText("批量报价");
                                    llChe.setVisibility(View.VISIBLE);
                                    llNum.setVisibility(View.VISIBLE);
                                    llPrice.setVisibility(View.VISIBLE);
                                    llTime.setVisibility(View.VISIBLE);
                                    layyunfei.setVisibility(View.GONE);
                                } else {
                                    quanLl.setVisibility(View.GONE);
                                }
                            } else {
                                if ("0".equals(accTy)) {
                                    num = 4;
                                    tvBian.setText("报价承运");
                                    llPrice.setVisibility(View.VISIBLE);
                                    layyunfei.setVisibility(View.GONE);
                                    llTime.setVisibility(View.VISIBLE);
                                } else if ("1".equals(accTy)) {
                                    num = 5;
                                    tvBian.setText("批量报价");
                                    llChe.setVisibility(View.VISIBLE);
                                    llPrice.setVisibility(View.VISIBLE);
                                    layyunfei.setVisibility(View.GONE);
                                    llTime.setVisibility(View.VISIBLE);
                                } else {
                                    quanLl.setVisibility(View.GONE);
                                }
                            }

                        }
                    }
                } catch (JSONException e) {
                    // On a JSON error the stack trace is printed, the views keep their layout
                    // defaults and num stays 0.
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                // Status 500 closes the screen; any other error shows its message and keeps the
                // screen open.
                if (errorBean.status == 500) {
                    finish();
                } else {
                    toast(errorBean.msg);
                }
            }
        });
    }
}
