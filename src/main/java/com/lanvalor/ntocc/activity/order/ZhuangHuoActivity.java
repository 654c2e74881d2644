/*
 * Drives the form a driver fills in to record loading (biao "0") or unloading of a waybill:
 * quantity and tonnage fields, a photo grid, the current AMap location and a server submission.
 * Tapping tv_nick validates the form, and for loads it may first run a face-liveness check or take
 * an identity photo, as the server requires. Photos are uploaded one by one into netImagesArray,
 * then sent by submit or xiesubmit. A scan load (saoma 1) submits first and calls getAppSdkAuthOne
 * afterwards; other flows call it first and submit from onSuccess. tv_nick stays unclickable while
 * a chain runs.
 */
package com.lanvalor.ntocc.activity.order;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.activity.FaceLivenessExpActivity;
import com.lanvalor.ntocc.activity.ImgDetailActivity;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.base.BaseApp;
import com.lanvalor.ntocc.bean.EventBean;
import com.lanvalor.ntocc.bean.PropertysBean;
import com.lanvalor.ntocc.bean.TakeOrderAndLoadBean;
import com.lanvalor.ntocc.imagepackutils.ImagePickerZXAdapter;
import com.lanvalor.ntocc.imagepackutils.SelectDialog;
import com.lanvalor.ntocc.utils.AppUtils;
import com.lanvalor.ntocc.utils.Constant;
import com.lanvalor.ntocc.utils.ErrorBean;
import com.lanvalor.ntocc.utils.GsonUtil;
import com.lanvalor.ntocc.utils.HttpPath;
import com.lanvalor.ntocc.utils.ImageUtils;
import com.lanvalor.ntocc.utils.LocationReportingUtils;
import com.lanvalor.ntocc.utils.MoneyTextWatcher;
import com.lanvalor.ntocc.utils.MyPreferenceManager;
import com.lanvalor.ntocc.utils.MySpecificationTextWatcher;
import com.lanvalor.ntocc.utils.MyStringCallback;
import com.lanvalor.ntocc.utils.OkgoUtils;
import com.lanvalor.ntocc.view.ShouQuanDialog;
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements LocationReportingUtils.LocationReportingCallBack so that onSuccess and onFailure are
 * what the helper singleton holds. The activity registers itself in onCreate and clears the
 * registration in onDestroy.
 */
public class ZhuangHuoActivity extends BaseActivity implements LocationReportingUtils.LocationReportingCallBack {

    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ll_zhuangche)
    LinearLayout ll_zhuangche;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.tt_danwei)
    TextView ttDanwei;
    @BindView(R.id.tt_time)
    TextView ttTime;
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_dun)
    EditText et_dun;
    @BindView(R.id.ll_dun)
    View ll_dun;
    @BindView(R.id.view_dun)
    View view_dun;
    /**
     * Unit mode from the intent. "0" hides the quantity rows and requires only et_dun. Any other
     * value shows the rows and makes et_num required too. "2" also switches et_num to
     * MySpecificationTextWatcher instead of MoneyTextWatcher.
     */
    String danwei;
    String num;
    /**
     * Order code from the intent. Normal loads and unloads send it as code; scan loads send it as
     * mainOrderCode.
     */
    String bar;
    /**
     * "0" selects the load flow: load labels, a confirmation dialog and submit. Any other value
     * selects the unload flow and xiesubmit.
     */
    String biao;
    String danweiname;
    String branchCode;
    /**
     * 1 marks a load started by scanning. It goes to TakeOrderAndLoad and calls getAppSdkAuthOne
     * only after the server accepts it. The value defaults to 0 when the extra is absent.
     */
    int saoma;
    /**
     * Last position from the AMap listener. 0.0 means no position yet, and both submit paths stop
     * while either coordinate is still 0.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    String address;
    /**
     * Planned coordinates from the intent, kept as strings. They are parsed with Double.valueOf
     * when ShippingNoteInfo is built, and 0 is used for an empty or null value.
     */
    private String loadLatitude;
    private String loadLongitude;
    private String unloadLatitude;
    private String unloadLongitude;
    private String startAddrsss;
    private String stopAddrsss;
    /**
     * Decimal places kept in et_dun. With 3, "1.23456" is cut back to "1.234".
     */
    private int digits = 3;
    /**
     * Text of et_dun before the current edit. It is restored when the integer part grows past 16
     * digits.
     */
    String oldStr = "";
    public static final int REQUEST_CODE_SELECT = 100;
    private int maxImgCount = 9;//允许选择图片最大数
    /**
     * Slots 0 and 1 are reserved for the two single photos picked from tiles -2 and -3. An
     * ImageItem with an empty path holds an unfilled slot in place, and extra photos from tile -1
     * follow from index 2. onActivityResult, the delete handler and the preview index shift all
     * depend on this layout.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private ImagePickerZXAdapter adapter;
    /**
     * Adapter position of the last tapped tile. onActivityResult reads it to decide whether picked
     * images fill slot 0 (-2), fill slot 1 (-3) or are appended (-1).
     */
    int chakpostion = 0;
    /**
     * Formats the submit time as year-month-day hours:minutes:seconds in the device's default time
     * zone.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * 声明定位回调监听器
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Only a non-null result with error code 0 updates the position. The address may still
            // be empty, and the code that builds ShippingNoteInfo then falls back to the intent's
            // addresses.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    latitude = aMapLocation.getLatitude();//获取纬度
                    longitude = aMapLocation.getLongitude();//获取经度
                    address = aMapLocation.getAddress();
                } else {
                    // isOne limits the error toast to the first failure, so repeated failed
                    // updates do not stack up toasts.
                    if (!isOne) {
                        isOne = true;
                        toast(aMapLocation.getErrorInfo());
                    }
                }
            }
        }
    };

    /**
     * Set once the first location error has been shown and never reset for this activity.
     */
    boolean isOne = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mLocationClient stays null when its constructor threw in onCreate, hence the check.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();//停止定位
            mLocationClient.onDestroy();//销毁定位客户端。
        }
        // Unregisters this activity from the LocationReportingUtils singleton so it no longer
        // holds a destroyed screen.
        LocationReportingUtils.getInstance().setCallBack(null);

    }

    /**
     * Region codes and shipping note number from the intent. A scan load overwrites them from the
     * TakeOrderAndLoad response before reporting.
     */
    String startCountrySubdivisionCode;
    String endCountrySubdivisionCode;
    String shippingNoteNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.way_zhuanghuo);
        ButterKnife.bind(this);
        // Registered first so that onSuccess and onFailure are in place before any path can call
        // getAppSdkAuthOne.
        LocationReportingUtils.getInstance().setCallBack(this);
        danwei = getIntent().getStringExtra("danwei");
        num = getIntent().getStringExtra("num");
        bar = getIntent().getStringExtra("bar");
        biao = getIntent().getStringExtra("biao");
        danweiname = getIntent().getStringExtra("danweiname");
        branchCode = getIntent().getStringExtra("branchCode");
        saoma = getIntent().getIntExtra("saoma", 0);
        shippingNoteNumber = getIntent().getStringExtra("shippingNoteNumber");
        startCountrySubdivisionCode = getIntent().getStringExtra("startCountrySubdivisionCode");
        endCountrySubdivisionCode = getIntent().getStringExtra("endCountrySubdivisionCode");
        loadLatitude = getIntent().getStringExtra("loadLatitude");
        loadLongitude = getIntent().getStringExtra("loadLongitude");
        unloadLatitude = getIntent().getStringExtra("unloadLatitude");
        unloadLongitude = getIntent().getStringExtra("unloadLongitude");
        startAddrsss = getIntent().getStringExtra("startAddrsss");
        stopAddrsss = getIntent().getStringExtra("stopAddrsss");
        EventBean eventBean = new EventBean();
        eventBean.setInapp(true);
        EventBus.getDefault().post(eventBean);
        // Labels and visible rows depend on two extras. biao picks the load or unload wording.
        // danwei "0" hides ll_zhuangche and ll_dun and labels tv_num in tonnes; any other danwei
        // shows both rows and view_dun and labels tv_num with danweiname.
        if ("0".equals(biao)) {//装货
            tv_name.setText("装货");
            tv_nick.setText("装货");
            ttDanwei.setText("装车吨位(吨)");
            ttTime.setText("装车时间");
            if ("0".equals(danwei)) {
                ll_zhuangche.setVisibility(View.GONE);
                ll_dun.setVisibility(View.GONE);
                tv_num.setText("装车数量(吨)");
            } else {//装车数量
                tv_num.setText("装车数量(" + danweiname + ")");
                ll_dun.setVisibility(View.VISIBLE);
                view_dun.setVisibility(View.VISIBLE);
                ll_zhuangche.setVisibility(View.VISIBLE);
            }
        } else {
            tv_name.setText("卸货");
            tv_nick.setText("卸货");
            ttDanwei.setText("卸货吨位(吨)");
            ttTime.setText("卸货时间");
            if ("0".equals(danwei)) {
                ll_zhuangche.setVisibility(View.GONE);
                ll_dun.setVisibility(View.GONE);
                tv_num.setText("卸货数量(吨)");
            } else {//卸货数量
                tv_num.setText("卸货数量(" + danweiname + ")");
                ll_dun.setVisibility(View.VISIBLE);
                view_dun.setVisibility(View.VISIBLE);
                ll_zhuangche.setVisibility(View.VISIBLE);
            }
        }
        // Cleans up the tonnage as it is typed. Each setText below re-enters this watcher, so
        // every rule must leave its own output unchanged on the second pass.
        et_dun.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot used by the length rule to undo an edit.
                oldStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trims extra decimals. With digits 3, "12.3456" has 4 digits after the point, so
                // it becomes "12.345" and the cursor moves to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
                        et_dun.setText(s);
                        et_dun.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the point; substring(0) is the
                // whole trimmed text.
                if (".".equals(s.toString().trim().substring(0))) {
                    s = "0" + s;
                    et_dun.setText(s);
                    et_dun.setSelection(2);
                }
                // A leading zero may only be followed by a point: "05" is cut back to "0", while
                // "0.5" passes. The return skips the remaining checks for this pass.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!".".equals(s.toString().substring(1, 2))) {
                        et_dun.setText(s.subSequence(0, 1));
                        et_dun.setSelection(1);
                        return;
                    }
                }
                // Keeps at most 16 integer digits. A 17-digit entry, with or without a decimal
                // part, is replaced by the text from before the edit.
                if ((s.toString().length() > 16 && !s.toString().contains("."))
                        || (s.toString().contains(".") && s.toString().split("\\.").length > 0 && s.toString().split("\\.")[0].length() > 16)) {
                    s = oldStr;
                    et_dun.setText(s);
                    et_dun.setSelection(s.length());
                }

                Log.e("onTextChanged", s + "");
                // Values of 100 or more are kept but shown in red with a toast; the click handlers
                // reject them on submit. Text that does not parse, such as an empty field, leaves
                // the colour unchanged.
                try {
                    if (Double.parseDouble(s.toString()) >= 100) {
                        Toast.makeText(ZhuangHuoActivity.this, "货物数量不能大于100", Toast.LENGTH_LONG).show();
                        et_dun.setTextColor(Color.parseColor("#FF0000"));
                    } else {
                        et_dun.setTextColor(Color.parseColor("#000000"));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only danwei "2" gets the specification watcher. Every other unit uses MoneyTextWatcher,
        // including "0", whose quantity row is hidden.
        if ("2".equals(danwei)) {
            PropertysBean propertysBean = new PropertysBean("int", true, "", 20);
            et_num.addTextChangedListener(new MySpecificationTextWatcher(this, propertysBean, et_num));
        } else {
            et_num.addTextChangedListener(new MoneyTextWatcher(et_num));
        }
        // Must run before any picker result arrives, because onActivityResult writes into
        // selImageList and adapter.
        setAdapter();
        //隐私政策弹窗返回结果
        AMapLocationClient.updatePrivacyShow(this, true, true);
        //隐私政策弹窗是否同意
        AMapLocationClient.updatePrivacyAgree(this, true);
        // AMap requires the privacy show and agree flags above to be set before an
        // AMapLocationClient is built. If the constructor throws, mLocationClient stays null and
        // no position is ever obtained, so every submit stops at the locating toast.
        try {
            //初始化定位
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        /**
         * 设置定位场景为出行
         */
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(true);
        // Stopping before starting makes this a restart. onClick repeats the same three calls
        // whenever no position is available yet.
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            //停止定位后，本地定位服务并不会被销毁
            mLocationClient.stopLocation();
            //开始定位
            mLocationClient.startLocation();
        }

    }

    /**
     * Builds the three-column photo grid over selImageList and routes taps. Negative positions are
     * add tiles and non-negative positions open a preview. Deletions keep slots 0 and 1 in place.
     */
    private void setAdapter() {
        selImageList = new ArrayList<>();
        adapter = new ImagePickerZXAdapter(this, selImageList, maxImgCount, biao);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ImagePickerZXAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stored before the dialog opens, because the picker result comes back later in
                // onActivityResult.
                chakpostion = position;
                switch (position) {
                    // Tile -1 adds extra photos. The dialog offers camera (0) or gallery (1).
                    case -1:
                        List<String> list = new ArrayList<>();
                        list.add("拍照");
                        list.add("相册");
                        showDialog(new SelectDialog.SelectDialogListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                switch (position) {
                                    case 0:
                                        //前两个位置留作占位图
                                        if (selImageList.size() == 0) {
                                            // The limit leaves room for the two reserved slots:
                                            // with an empty list it is 9 - 2 = 7. For the camera
                                            // it is set only when the list is empty; otherwise the
                                            // ImagePicker singleton keeps whatever limit was last
                                            // set on it.
                                            ImagePicker.getInstance().setSelectLimit(maxImgCount - (selImageList.size() != 0 ? selImageList.size() : 2));
                                        }
                                        Intent intent1 = new Intent(ZhuangHuoActivity.this, ImageGridActivity.class);
                                        intent1.putExtra("TAKE", true);
                                        startActivityForResult(intent1, REQUEST_CODE_SELECT);
                                        break;
                                    case 1:
                                        // Gallery limit: 7 when the list is empty, otherwise 9
                                        // minus the current size, which counts the two reserved
                                        // slots. With 4 entries the limit is 5.
                                        ImagePicker.getInstance().setSelectLimit(maxImgCount - (selImageList.size() != 0 ? selImageList.size() : 2));
                                        Intent intent = new Intent(ZhuangHuoActivity.this, ImageGridActivity.class);
                                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                                        break;
                                }
                            }
                        }, list);
                        break;
                    // Tiles -2 and -3 fill one reserved slot each, so the picker is limited to a
                    // single image.
                    case -2:
                    case -3:
                        List<String> list1 = new ArrayList<>();
                        list1.add("拍照");
                        list1.add("相册");
                        showDialog(new SelectDialog.SelectDialogListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                switch (position) {
                                    case 0:
                                        ImagePicker.getInstance().setSelectLimit(1);
                                        Intent intent = new Intent(ZhuangHuoActivity.this, ImageGridActivity.class);
                                        intent.putExtra("TAKE", true);
                                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                                        break;
                                    case 1:
                                        ImagePicker.getInstance().setSelectLimit(1);
                                        Intent intent1 = new Intent(ZhuangHuoActivity.this, ImageGridActivity.class);
                                        startActivityForResult(intent1, REQUEST_CODE_SELECT);
                                        break;
                                }
                            }
                        }, list1);
                        break;
                    default:
                        // The preview list holds only real paths. Empty placeholders in slots 0
                        // and 1 are skipped, so the tapped position has to be shifted to match.
                        ArrayList<String> imgs = new ArrayList<>();
                        for (int i = 0; i < selImageList.size(); i++) {
                            if (!TextUtils.isEmpty(selImageList.get(i).path)) {
                                imgs.add(selImageList.get(i).path);
                            }
                        }
                        //去掉空的占位图后修正当前位置
                        if (position > 1 && TextUtils.isEmpty(selImageList.get(0).path) && TextUtils.isEmpty(selImageList.get(1).path)) {
                            // Both slots empty: for [empty, empty, a, b], a tap on 3 becomes 1,
                            // which is b. One slot empty: for [p, empty, a], a tap on 2 becomes 1,
                            // which is a in [p, a].
                            position = position - 2;
                        } else if (position > 1 && (TextUtils.isEmpty(selImageList.get(0).path) || TextUtils.isEmpty(selImageList.get(1).path))) {
                            position = position - 1;
                        }
                        //看大图
                        Intent intent = new Intent(ZhuangHuoActivity.this, ImgDetailActivity.class);
                        intent.putStringArrayListExtra("PicList", imgs);
                        intent.putExtra("currentPos", position);
                        intent.putExtra("xiazai", false);
                        startActivity(intent);
                        break;
                }

            }

            @Override
            public void onItemDeleteClick(View view, int position) {
                // Slots 0 and 1 are reset to an empty ImageItem instead of being removed, so extra
                // photos stay at index 2 and beyond. DeleteFolder is given the path of the
                // watermarked copy stored on pick.
                if (position == 0) {
                    AppUtils.DeleteFolder(selImageList.get(0).path);
                    selImageList.set(0, new ImageItem());
                } else if (position == 1) {
                    AppUtils.DeleteFolder(selImageList.get(1).path);
                    selImageList.set(1, new ImageItem());
                } else {
                    AppUtils.DeleteFolder(selImageList.get(position).path);
                    selImageList.remove(position);
                }
                // Hands the edited list back so the grid redraws.
                adapter.setImages(selImageList);
            }
        });
    }

    /**
     * Builds the choice dialog and skips show() while the activity is finishing. The dialog is
     * returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Items from the latest picker result, used both for the photo grid and for the identity
     * photo.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Server values of uploaded photos in selImageList order, with "" for empty slots. onClick
     * clears it before each submit chain.
     */
    ArrayList<String> netImagesArray = new ArrayList<String>();

    /**
     * Handles three results: photos for the grid (REQUEST_CODE_SELECT), the liveness check (3335)
     * and the identity photo (1223).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == REQUEST_CODE_SELECT) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null) {
                // Each picked image is replaced by a watermarked copy carrying the current time,
                // the last address (or "") and the coordinates. A position of 0,0 is stamped as it
                // is.
                for (int i = 0; i < images.size(); i++) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String address1 = "";
                    if (!TextUtils.isEmpty(address)) {
                        address1 = address;
                    }
                    String saveUrl = ImageUtils.saveBitmapShuiYIN(ZhuangHuoActivity.this, images.get(i).path,
                            sdf.format(new Date()), address1, "经纬度" + longitude + "," + latitude);
                    images.get(i).setPath(saveUrl);
                }

                // Placement by tile. For -2, an empty list becomes [img, empty]; otherwise slot 0
                // is overwritten. Only the first picked image is used for -2 and -3.
                if (chakpostion == -2) {
                    if (selImageList.size() >= 1) {
                        selImageList.set(0, images.get(0));
                    } else {
                        selImageList.add(0, images.get(0));
                        selImageList.add(1, new ImageItem());
                    }
                } else if (chakpostion == -3) {
                    if (selImageList.size() == 0) {
                        selImageList.add(0, new ImageItem());
                        selImageList.add(1, images.get(0));
                    } else {
                        if (selImageList.size() == 1) {
                            selImageList.add(1, images.get(0));
                        } else {
                            selImageList.set(1, images.get(0));
                        }
                    }

                } else {
                    // Tile -1 pads the list to the two reserved slots first. [] plus a, b gives
                    // [empty, empty, a, b]; [x] plus a gives [x, empty, a].
                    if (selImageList.size() == 0) {
                        selImageList.add(0, new ImageItem());
                        selImageList.add(1, new ImageItem());
                        selImageList.addAll(images);
                    } else {
                        if (selImageList.size() == 1) {
                            selImageList.add(1, new ImageItem());
                            selImageList.addAll(images);
                        } else {
                            selImageList.addAll(images);
                        }

                    }

                }
                adapter.setImages(selImageList);
            }
        } else if (requestCode == 3335) {//活体检测返回值
            // With result code 6663 and flag 1, the best frame is decoded from base64, saved to a
            // file and uploaded with verifyType 2, which leads to getDriververifyIdentity. Any
            // other flag re-enables the button.
            if (resultCode == 6663) {
                String base64ImageString = data.getStringExtra("bestImage0");
                int livenessResult = data.getIntExtra("flag", 0);
                if (livenessResult == 1) {//活体检测通过
                    loading(true);
                    String facePath = ImageUtils.saveBitmapInPath(ZhuangHuoActivity.this, ImageUtils.base64ToBitmap(base64ImageString));
                    updataToImage(2, facePath);
                } else {
                    toast("检测失败请重试");
                    tv_nick.setClickable(true);
                }
            } else {
                // Backed out of the liveness check: the driver may submit again.
                tv_nick.setClickable(true);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 1223) {//无法活体检测返回
            // Fallback identity photo. The picked image is saved again with saveBitmap, the picked
            // file's path is passed to DeleteFolder, and the saved copy is uploaded with
            // verifyType 1, which leads to getDriververifyIdentityImg.
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null) {
                String facePath = ImageUtils.saveBitmap(ZhuangHuoActivity.this, images.get(0).path);
                AppUtils.DeleteFolder(images.get(0).path);
                loading(true);
                tv_nick.setClickable(false);
                updataToImage(1, facePath);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 2 asked for the camera and storage of the liveness check: it goes on once both
        // are granted; otherwise the driver may submit again.
        if (requestCode == 2) {
            // Both entries must be granted, in the order requested: camera, then storage.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                AppUtils.setFaceConfig();
                startActivityForResult(new Intent(ZhuangHuoActivity.this, FaceLivenessExpActivity.class), 3335);
            } else {
                tv_nick.setClickable(true);
            }
        }
    }

    //上传图片
    public void updataToImage(int verifyType, String path) {
        // Uploads one identity image as the multipart field file, with the bearer token and
        // deviceId headers. The response's data value is passed to the matching verify call:
        // verifyType 1 goes to the photo check and any other value to the liveness check. A parse
        // or network failure ends the chain and re-enables tv_nick.
        PostRequest<String> stringPostRequest = OkGo.<String>post(HttpPath.update).
                headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", "")).
                headers("deviceId", MyPreferenceManager.getString("deviceid", "")).
                params("file", new File(path));
        stringPostRequest.execute(new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String data = jsonObject.getString("data");
                    // The local file is deleted only after the upload succeeds; after a failure it
                    // stays on disk.
                    AppUtils.DeleteFolder(path);
                    if (verifyType == 1) {
                        getDriververifyIdentityImg(data);
                    } else {
                        getDriververifyIdentity(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tv_nick.setClickable(true);
                    loading(false);
                }
            }

            @Override
            public void onTransformError(ErrorBean exception) {
                loading(false);
                tv_nick.setClickable(true);
            }
        });

    }

    //逐张上传图片，全部完成后提交
    private void updataImage(int i) {
        // Uploads selImageList[i], then calls itself with i + 1 from the success callback, so
        // uploads run one after another and netImagesArray fills in list order. Empty placeholders
        // add "" without a request. After the last index the form is submitted. For [empty, a, b],
        // "" is added, a and b are uploaded, then the submit sends three entries. Callers pass 0
        // on a non-empty list.
        if (TextUtils.isEmpty(selImageList.get(i).path)) {
            netImagesArray.add("");
            if (i == selImageList.size() - 1) {
                //最后一张
                String et_num1 = et_num.getText().toString();
                String dataTime = df.format(new Date());
                String et_dun1 = et_dun.getText().toString();
                if ("0".equals(biao)) {//装货
                    submit(et_num1, et_dun1, dataTime);
                } else {//卸货
                    xiesubmit(et_num1, et_dun1, dataTime);
                }
            } else {
                updataImage(i + 1);
            }
        } else {
            // Same request shape as updataToImage: a multipart file plus the token and deviceId
            // headers.
            PostRequest<String> stringPostRequest = OkGo.<String>post(HttpPath.update).
                    headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", "")).
                    headers("deviceId", MyPreferenceManager.getString("deviceid", "")).
                    params("file", new File(selImageList.get(i).path));
            stringPostRequest.execute(new MyStringCallback() {
                @Override
                public void onTransformSuccess(String s) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String data = jsonObject.getString("data");
                        netImagesArray.add(data);
                        if (i == selImageList.size() - 1) {
                            //最后一张
                            String et_num1 = et_num.getText().toString();
                            String dataTime = df.format(new Date());
                            String et_dun1 = et_dun.getText().toString();
                            if ("0".equals(biao)) {//装货
                                submit(et_num1, et_dun1, dataTime);
                            } else {//卸货
                                xiesubmit(et_num1, et_dun1, dataTime);
                            }
                        } else {
                            updataImage(i + 1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        toast("上传失败请重新上传");
                        // Any failure ends the chain. Values already uploaded stay in
                        // netImagesArray until onClick clears it on the next attempt.
                        loading(false);
                        tv_nick.setClickable(true);
                    }

                }

                @Override
                public void onTransformError(ErrorBean exception) {
                    toast(exception.msg);
                    loading(false);
                    tv_nick.setClickable(true);
                }
            });
        }

    }


    /**
     * back closes the screen; tv_nick starts the submit chain after validation.
     */
    @OnClick({R.id.back, R.id.tv_nick})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_nick:
                // Rebuilds the single ShippingNoteInfo passed to getAppSdkAuthOne. The current
                // position is the start point for a load and the end point for an unload, and the
                // other end comes from the intent. An empty current address falls back to the
                // intent's address.
                infolist.clear();
                ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
                shippingNoteInfo.setShippingNoteNumber(shippingNoteNumber);
                shippingNoteInfo.setSerialNumber("0000");
                shippingNoteInfo.setVehicleNumber(Constant.getVehicleNumber());
                shippingNoteInfo.setDriverName(Constant.getDriverName());
                if (biao.equals("0")) {
                    shippingNoteInfo.setStartLatitude(latitude);
                    shippingNoteInfo.setStartLongitude(longitude);
                    shippingNoteInfo.setStartLocationText(!TextUtils.isEmpty(address) ? address : startAddrsss);
                    shippingNoteInfo.setEndLatitude(!TextUtils.isEmpty(unloadLatitude) ? Double.valueOf(unloadLatitude) : 0);
                    shippingNoteInfo.setEndLongitude(!TextUtils.isEmpty(unloadLongitude) ? Double.valueOf(unloadLongitude) : 0);
                    shippingNoteInfo.setStartCountrySubdivisionCode(startCountrySubdivisionCode);
                    shippingNoteInfo.setEndCountrySubdivisionCode(endCountrySubdivisionCode);
                    shippingNoteInfo.setEndLocationText(stopAddrsss);
                } else {
                    shippingNoteInfo.setStartLatitude(!TextUtils.isEmpty(loadLatitude) ? Double.valueOf(loadLatitude) : 0);
                    shippingNoteInfo.setStartLongitude(!TextUtils.isEmpty(loadLongitude) ? Double.valueOf(loadLongitude) : 0);
                    shippingNoteInfo.setStartCountrySubdivisionCode(startCountrySubdivisionCode);
                    shippingNoteInfo.setEndCountrySubdivisionCode(endCountrySubdivisionCode);
                    shippingNoteInfo.setStartLocationText(startAddrsss);

                    shippingNoteInfo.setEndLatitude(latitude);
                    shippingNoteInfo.setEndLongitude(longitude);
                    shippingNoteInfo.setEndLocationText(!TextUtils.isEmpty(address) ? address : stopAddrsss);
                }
                infolist.add(shippingNoteInfo);
                // Loads ask for confirmation first; unloads validate and start at once.
                if ("0".equals(biao)) {//装货
                    //弹窗提示
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage("1 请确认装货数量\n2 装货后不要退出APP，到卸货地做卸货后方可退出");
                    builder.setNegativeButton("取消", null);
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String et_num1 = et_num.getText().toString();
                            String dataTime = df.format(new Date());
                            String et_dun1 = et_dun.getText().toString();
                            // Checked before the completeness check, so an empty et_dun skips this
                            // test and is caught just below.
                            if (!TextUtils.isEmpty(et_dun1) && Double.parseDouble(et_dun1) >= 100) {
                                toast("装货数量不能大于100");
                                return;
                            }
                            // danwei "0" needs only tonnage; other units need quantity and tonnage
                            // as well. dataTime is a freshly formatted timestamp, so it never
                            // fails the empty check.
                            if ("0".equals(danwei)) {
                                if (TextUtils.isEmpty(et_dun1) || TextUtils.isEmpty(dataTime)) {
                                    toast("请填写完整");
                                    return;
                                }
                            } else {
                                if (TextUtils.isEmpty(et_num1) || TextUtils.isEmpty(dataTime) || TextUtils.isEmpty(et_dun1)) {
                                    toast("请填写完整");
                                    return;
                                }
                            }

                            // Without a position, the location client is restarted and nothing is
                            // sent; the user has to tap again later.
                            if (longitude == 0 || latitude == 0) {
                                //点击开始定位
                                if (null != mLocationClient) {
                                    mLocationClient.setLocationOption(mLocationOption);
                                    //停止定位后，本地定位服务并不会被销毁
                                    mLocationClient.stopLocation();
                                    //开始定位
                                    mLocationClient.startLocation();
                                }
                                toast("定位中...，请稍后");
                                return;
                            }
                            // Resets the upload results and locks tv_nick before the chain starts.
                            // The failure callbacks further on re-enable it.
                            netImagesArray.clear();
                            tv_nick.setClickable(false);
                            loading(true);
                            // This dialog exists only for loads, so the identity-check branch is
                            // the one that runs here.
                            if ("0".equals(biao)) {
                                getDriververifyIdentityOnOff();
                            } else {
                                getLoadAndUnLoad();
                            }
                        }
                    });
                    builder.show();
                } else {
                    // Unload path: the same completeness checks as the load dialog, but with no
                    // confirmation step, and the tonnage limit is checked afterwards.
                    String et_num1 = et_num.getText().toString();
                    String dataTime = df.format(new Date());
                    String et_dun1 = et_dun.getText().toString();
                    if ("0".equals(danwei)) {
                        if (TextUtils.isEmpty(et_dun1) || TextUtils.isEmpty(dataTime)) {
                            toast("请填写完整");
                            return;
                        }
                    } else {
                        if (TextUtils.isEmpty(et_num1) || TextUtils.isEmpty(dataTime) || TextUtils.isEmpty(et_dun1)) {
                            toast("请填写完整");
                            return;
                        }
                    }
                    // et_dun1 is non-empty here, because both completeness checks require it.
                    double weight = Double.parseDouble(et_dun1);
                    if (weight >= 100) {
                        toast("装货数量不能大于100");
                        return;
                    }
                    if (longitude == 0 || latitude == 0) {
                        //点击开始定位
                        if (null != mLocationClient) {
                            mLocationClient.setLocationOption(mLocationOption);
                            //停止定位后，本地定位服务并不会被销毁
                            mLocationClient.stopLocation();
                            //开始定位
                            mLocationClient.startLocation();
                        }
                        toast("定位中...，请稍后");
                        return;
                    }
                    netImagesArray.clear();
                    tv_nick.setClickable(false);
                    loading(true);
                    // biao is not "0" on this path, so getLoadAndUnLoad is called without an
                    // identity check.
                    if ("0".equals(biao)) {
                        getDriververifyIdentityOnOff();
                    } else {
                        getLoadAndUnLoad();
                    }
                }

                break;
        }
    }

    /**
     * Reads the shared FaceConfig from FaceSDKManager, sets the liveness actions and quality
     * thresholds on it, and stores it back. The flows in this class call AppUtils.setFaceConfig
     * before starting FaceLivenessExpActivity.
     */
    private void setFaceConfig() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

        // 活体检测的开关
        config.setLivenessTypeList(BaseApp.livenessList);
        // 活体检测模式下的随机活体开关
        config.setLivenessRandom(BaseApp.isLivenessRandom);
        // 人脸模糊阈值[0-1]
        config.setBlurnessValue(0.5f);
        // 亮度阈值
        config.setBrightnessValue(40);
        // 裁剪人脸大小
        config.setCropFaceValue(400);
        // 姿态角阈值
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        // 人脸大小阈值
        config.setMinFaceSize(200);
        // 非人脸阈值
        config.setNotFaceValue(0.6f);
        // 遮挡阈值[0-1]
        config.setOcclusionValue(0.5f);

        config.setCheckFaceQuality(true);
        config.setFaceDecodeNumberOfThreads(2);

        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    /**
     * Sets the order of submission and location reporting. A scan load (biao "0", saoma 1) submits
     * first, directly or after uploading photos, and the success handler of submit calls
     * getAppSdkAuthOne. Every other case calls getAppSdkAuthOne first, and onSuccess, when called
     * back, performs the submit.
     */
    private void getLoadAndUnLoad() {
        if ("0".equals(biao) && saoma == 1) {//扫码装货
            if (selImageList.size() > 0) {
                updataImage(0);
            } else {
                String et_num1 = et_num.getText().toString();
                String dataTime = df.format(new Date());
                String et_dun1 = et_dun.getText().toString();
                if ("0".equals(biao)) {//装货
                    submit(et_num1, et_dun1, dataTime);
                } else {//卸货
                    xiesubmit(et_num1, et_dun1, dataTime);
                }
            }
        } else {//卸货和非扫码装货
            LocationReportingUtils.getInstance().getAppSdkAuthOne(branchCode, biao, infolist);
        }
    }

    //判断是否开启人脸识别
    private void getDriververifyIdentityOnOff() {
        // Asks the server whether identity checking is on for branchCode. A data.toVerifyIdentity
        // of "1" requires a face-liveness check, "2" requires an identity photo from the camera,
        // and any other value goes straight on to getLoadAndUnLoad. Network and parse errors also
        // go on without a check.
        loading(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("branchCode", branchCode);
        OkgoUtils.get(HttpPath.driververifyIdentityOnOff, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.has("data")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        String toVerifyIdentity = jsonObject1.getString("toVerifyIdentity");
                        if ("1".equals(toVerifyIdentity)) {//开启了人脸识别
                            // Liveness needs Constant.isFaceLicense. Without it the user is told
                            // to contact an administrator and the chain stops.
                            if (Constant.isFaceLicense) {//表示获取到了授权
                                toast("请先进行身份验证");
                                loading(false);
                                // From API 23, camera and storage are runtime permissions. A
                                // request with code 2 continues in onRequestPermissionsResult.
                                if (Build.VERSION.SDK_INT >= 23) {
                                    if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                                            && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                        //进行活体检测
                                        AppUtils.setFaceConfig();
                                        Intent intent = new Intent(ZhuangHuoActivity.this, FaceLivenessExpActivity.class);
                                        startActivityForResult(intent, 3335);
                                    } else {
                                        ActivityCompat.requestPermissions(ZhuangHuoActivity.this,
                                                new String[]{Manifest.permission.CAMERA,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                2);
                                    }
                                } else {
                                    AppUtils.setFaceConfig();
                                    Intent intent = new Intent(ZhuangHuoActivity.this, FaceLivenessExpActivity.class);
                                    startActivityForResult(intent, 3335);
                                }
                            } else {
                                toast("未配置活体检测,请联系管理员关闭核验或开启活体检测功能！");
                                loading(false);
                                tv_nick.setClickable(true);
                            }
                        } else if ("2".equals(toVerifyIdentity)) {
                            //拍照
                            tv_nick.setClickable(true);
                            // The picker opens in camera mode for one image. Its result with
                            // request 1223 locks tv_nick again and uploads the photo.
                            toast("请先进行身份验证");
                            loading(false);
                            ImagePicker.getInstance().setSelectLimit(1);
                            Intent intent = new Intent(ZhuangHuoActivity.this, ImageGridActivity.class);
                            intent.putExtra("TAKE", true);
                            intent.putExtra("SEAVEIMAGES", false);
                            startActivityForResult(intent, 1223);
                        } else {//不开启人脸识别
                            getLoadAndUnLoad();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getLoadAndUnLoad();
                }
            }

            @Override
            public void onTransformError(ErrorBean exception) {
                getLoadAndUnLoad();
            }
        });
    }

    /**
     * Sends the uploaded liveness image for verification with livenessVerify "1". A data.pass of
     * "1" goes on to getLoadAndUnLoad; any other value shows data.msg and re-enables tv_nick.
     */
    private void getDriververifyIdentity(String path) {
        HashMap<String, String> params = new HashMap<>();
        params.put("imageUrl", path);
        params.put("livenessVerify", "1");
        params.put("branchCode", branchCode);
        OkgoUtils.get(HttpPath.driververifyIdentity, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.has("data")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        String pass = jsonObject1.getString("pass");
                        if ("1".equals(pass)) {//通过
                            toast("认证成功！");
                            getLoadAndUnLoad();
                        } else {//不通过
                            String msg = jsonObject1.optString("msg");
                            toast(msg);
                            loading(false);
                            tv_nick.setClickable(true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    toast("解析失败");
                    loading(false);
                    tv_nick.setClickable(true);
                }
            }

            @Override
            public void onTransformError(ErrorBean exception) {
                loading(false);
                toast(exception.getMsg());
                tv_nick.setClickable(true);
            }
        });
    }

    /**
     * Same as getDriververifyIdentity but against driververifyIdentityImg, for the camera photo
     * taken when toVerifyIdentity is "2".
     */
    private void getDriververifyIdentityImg(String path) {
        HashMap<String, String> params = new HashMap<>();
        params.put("imageUrl", path);
        params.put("livenessVerify", "1");
        params.put("branchCode", branchCode);
        OkgoUtils.get(HttpPath.driververifyIdentityImg, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.has("data")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        String pass = jsonObject1.getString("pass");
                        if ("1".equals(pass)) {//通过
                            toast("认证成功！");
                            getLoadAndUnLoad();
                        } else {//不通过
                            String msg = jsonObject1.optString("msg");
                            toast(msg);
                            loading(false);
                            tv_nick.setClickable(true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    toast("解析失败");
                    loading(false);
                    tv_nick.setClickable(true);
                }
            }

            @Override
            public void onTransformError(ErrorBean exception) {
                loading(false);
                toast(exception.getMsg());
                tv_nick.setClickable(true);
            }
        });
    }

    /**
     * Reached from the ShouQuanDialog shown for status 3001 in submit. Posts fixed sysType,
     * appType and page values with the global branch code, then opens WayWebActivity with the
     * returned data as tupian, flag 3 and a title.
     */
    private void MerchPreapply() {
        HashMap<String, String> params = new HashMap<>();
        params.put("sysType", "base");
        params.put("appType", "driver");
        params.put("branchCode", Constant.getBranchCode());
        params.put("page", "main");
        OkgoUtils.post(HttpPath.MerchPreapply, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.has("data")) {
                        String data = jsonObject.getString("data");
                        Intent intent = new Intent(ZhuangHuoActivity.this, WayWebActivity.class);
                        intent.putExtra("tupian", data);
                        intent.putExtra("flag", 3);//免验授权
                        intent.putExtra("title", "免验授权");
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    toast("解析失败");
                    loading(false);
                    tv_nick.setClickable(true);
                }
            }

            @Override
            public void onTransformError(ErrorBean exception) {
                loading(false);
                toast(exception.getMsg());
                tv_nick.setClickable(true);
            }
        });
    }

    /**
     * Kept as a field so the dialog's own click listener can dismiss it.
     */
    ShouQuanDialog shouQuanDialog;

    //提交卸货
    private void xiesubmit(String num, String dun, String time) {
        // Unload submit: a PUT to yundan_xie with the order code, the joined image values,
        // tonnage, time, current coordinates and quantity.
        HashMap<String, String> params = new HashMap<>();
        params.put("code", bar);
        if (netImagesArray.size() > 0) {
            //把图片拼接起来
            StringBuffer buffer = new StringBuffer();
            // Entries equal to "add" are dropped and the trailing comma is removed, so ["", "u1",
            // "u2"] becomes ",u1,u2". Empty strings from placeholders are kept, so slot positions
            // survive in the joined text.
            for (String s : netImagesArray) {
                if (!"add".equals(s)) {
                    buffer.append(s + ",");
                }
            }
            buffer.deleteCharAt(buffer.length() - 1);
            params.put("imgUrl", buffer.toString());
        } else {
            // With no photos at all, the field is a single comma.
            params.put("imgUrl", ",");
        }
        params.put("weight", dun);
        params.put("time", time);
        params.put("longitude", String.valueOf(longitude));
        params.put("latitude", String.valueOf(latitude));
        params.put("quantity", num);
        OkgoUtils.put(HttpPath.yundan_xie, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                // After success, the local watermarked copies are deleted. Placeholders have empty
                // paths and are skipped.
                for (int i = 0; i < selImageList.size(); i++) {
                    if (!TextUtils.isEmpty(selImageList.get(i).path)) {
                        AppUtils.DeleteFolder(selImageList.get(i).path);
                    }
                }
                loading(false);
                toast("卸货成功");
                // 8877 is the result code the calling screen receives on success.
                setResult(8877);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean exception) {
                loading(false);
                tv_nick.setClickable(true);
                toast(exception.msg);
            }
        });
    }

    //提交装货
    private void submit(String num, String dun, String time) {
        // Load submit. The image field is built as in xiesubmit. A scan load goes to
        // TakeOrderAndLoad with mainOrderCode; other loads go to yundan_zhaung with code.
        HashMap<String, String> params = new HashMap<>();
        if (netImagesArray.size() > 0) {
            //把图片拼接起来
            StringBuffer buffer = new StringBuffer();
            for (String s : netImagesArray) {
                if (!"add".equals(s)) {
                    buffer.append(s + ",");
                }
            }
            buffer.deleteCharAt(buffer.length() - 1);
            params.put("imgUrl", buffer.toString());
        } else {
            params.put("imgUrl", ",");
        }
        params.put("weight", dun);
        params.put("time", time);
        params.put("longitude", String.valueOf(longitude));
        params.put("latitude", String.valueOf(latitude));
        params.put("quantity", num);
        String url;
        if (saoma == 1) {//扫码装货
            params.put("mainOrderCode", bar);
            url = HttpPath.TakeOrderAndLoad;
        } else {//非扫码装货
            url = HttpPath.yundan_zhaung;
            params.put("code", bar);
        }
        OkgoUtils.put(url, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                for (int i = 0; i < selImageList.size(); i++) {
                    if (!TextUtils.isEmpty(selImageList.get(i).path)) {
                        AppUtils.DeleteFolder(selImageList.get(i).path);
                    }
                }
                // For a scan load, the response supplies the shipping note number and region
                // codes, which replace the intent values before a new ShippingNoteInfo is
                // reported. A JSON parse failure keeps the old values and still reports. The
                // screen closes later, in onSuccess.
                if (saoma == 1) {//扫码进来装货的
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        TakeOrderAndLoadBean ordersBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), TakeOrderAndLoadBean.class);
                        TakeOrderAndLoadBean.DataBean datasbean = ordersBean.getData();
                        if (datasbean != null) {
                            shippingNoteNumber = datasbean.getShippingNoteNumber();
                            startCountrySubdivisionCode = datasbean.getShipperSubdivisionCode();
                            endCountrySubdivisionCode = datasbean.getConsigneeSubdivisionCode();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    infolist.clear();
                    ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
                    shippingNoteInfo.setShippingNoteNumber(shippingNoteNumber);
                    shippingNoteInfo.setSerialNumber("0000");
                    shippingNoteInfo.setVehicleNumber(Constant.getVehicleNumber());
                    shippingNoteInfo.setDriverName(Constant.getDriverName());
                    shippingNoteInfo.setStartLatitude(latitude);
                    shippingNoteInfo.setStartLongitude(longitude);
                    shippingNoteInfo.setStartLocationText(!TextUtils.isEmpty(address) ? address : startAddrsss);
                    shippingNoteInfo.setEndLatitude(!TextUtils.isEmpty(unloadLatitude) ? Double.valueOf(unloadLatitude) : 0);
                    shippingNoteInfo.setEndLongitude(!TextUtils.isEmpty(unloadLongitude) ? Double.valueOf(unloadLongitude) : 0);
                    shippingNoteInfo.setStartCountrySubdivisionCode(startCountrySubdivisionCode);
                    shippingNoteInfo.setEndCountrySubdivisionCode(endCountrySubdivisionCode);
                    shippingNoteInfo.setEndLocationText(stopAddrsss);
                    infolist.add(shippingNoteInfo);
                    LocationReportingUtils.getInstance().getAppSdkAuthOne(branchCode, biao, infolist);
                } else {//非扫码装货
                    loading(false);
                    toast("装货成功");
                    setResult(8877);
                    finish();
                }
            }

            @Override
            public void onTransformError(ErrorBean exception) {
                loading(false);
                tv_nick.setClickable(true);
                // Status 3001 shows ShouQuanDialog with the server message, and its button leads
                // to MerchPreapply. Other errors only show the message.
                if (exception.getStatus() == 3001) {
                    shouQuanDialog = new ShouQuanDialog(ZhuangHuoActivity.this, R.style.CustomDialog,
                            "操作提醒", exception.getMsg(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shouQuanDialog.dismiss();
                            MerchPreapply();
                        }
                    });
                    shouQuanDialog.show();
                } else {
                    toast(exception.msg);
                }

            }


        });
    }

    /**
     * Callback registered with LocationReportingUtils. For a scan load it is the last step and
     * closes the screen. Otherwise it uploads the photos and submits the form, or submits at once
     * when selImageList is empty.
     */
    @Override
    public void onSuccess(int code) {
        if (saoma == 1 && biao.equals("0")) {
            loading(false);
            toast("装货成功");
            setResult(8877);
            finish();
        } else {
            //提交数据
            if (selImageList.size() > 0) {
                updataImage(0);
            } else {
                String et_num1 = et_num.getText().toString();
                String dataTime = df.format(new Date());
                String et_dun1 = et_dun.getText().toString();
                if ("0".equals(biao)) {//装货
                    submit(et_num1, et_dun1, dataTime);
                } else {//卸货
                    xiesubmit(et_num1, et_dun1, dataTime);
                }
            }
        }
    }

    /**
     * Holds exactly one ShippingNoteInfo. onClick rebuilds it, and so does the success handler of
     * a scan load's submit, before each getAppSdkAuthOne call.
     */
    List<ShippingNoteInfo> infolist = new ArrayList<>();

    /**
     * Ends the chain from the location helper: it hides loading, re-enables tv_nick and shows the
     * helper's message.
     */
    @Override
    public void onFailure(int code, String error) {
        loading(false);
        tv_nick.setClickable(true);
        toast(error);
    }

}
