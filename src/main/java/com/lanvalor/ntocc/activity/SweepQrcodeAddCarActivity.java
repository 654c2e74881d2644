/*
 * Runs a camera QR scanner that reads each scan as a JSON object with "type" and "code" and acts
 * on three types. A vehicle code is looked up and, after a confirm dialog, bound to the current
 * driver. A loading code is verified and an unloading code is fetched; both open ZhuangHuoActivity
 * with order details as extras, and then this screen finishes. The scanned code is kept in a
 * shared field that the request methods read, so it must be set before any of them runs, and
 * recognition is restarted with startSpot on the paths that stay on this screen. A gallery image
 * can be decoded instead, after two scaling steps shrink or enlarge it.
 */
package com.lanvalor.ntocc.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.activity.order.ZhuangHuoActivity;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.bean.CarEdit;
import com.lanvalor.ntocc.bean.TakeOrderAndLoadBean;
import com.lanvalor.ntocc.utils.ErrorBean;
import com.lanvalor.ntocc.utils.GsonUtil;
import com.lanvalor.ntocc.utils.HttpPath;
import com.lanvalor.ntocc.utils.MyPreferenceManager;
import com.lanvalor.ntocc.utils.MyStringCallback;
import com.lanvalor.ntocc.utils.OkgoUtils;
import com.lanvalor.ntocc.view.MyDialogtwo;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫一扫添加车辆
 */

public class SweepQrcodeAddCarActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    @BindView(R.id.open_flashlight)
    TextView openFlashlight;

    /**
     * Flashlight state: 0 means off and 1 means on. It changes only in onViewClicked, so it
     * mirrors the last button press.
     */
    int flag = 0;
    MyDialogtwo myDialog;
    /**
     * Last "code" value read from a scan. getCar, SetData, GetOrderDetail and GetUnloading all
     * read it rather than taking a parameter.
     */
    String code;
    /**
     * Result list from the image picker. Only its first item is used.
     */
    ArrayList<ImageItem> images = null;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sweep_qrcord_add_car);
        ButterKnife.bind(this);
        setTitle("扫一扫");
        inintview();
    }

    /**
     * The camera opens here and stops in onStop, so leaving the screen and coming back reopens the
     * preview and resumes recognition.
     */
    @Override protected void onStart() {
        super.onStart();
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    private void inintview() {
        // Routes scan results, brightness changes and camera errors to this activity's callbacks.
        mZXingView.setDelegate(this);

    }

    @Override protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override protected void onDestroy() {
        // Releases the scanner view after the camera was already stopped in onStop, which the
        // lifecycle runs first.
        mZXingView.onDestroy();
        super.onDestroy();
    }

    /**
     * 扫码成功后的逻辑处理
     */
    @Override public void onScanQRCodeSuccess(String result) {
        // An empty result only shows a toast, and recognition is not restarted on this path.
        if (!TextUtils.isEmpty(result)) {
            try {
                // Text that is not JSON throws JSONException and goes to the catch, which shows
                // the raw text and resumes scanning.
                JSONObject json = new JSONObject(result);
                if (json.has("type") && json.has("code")) {
                    String type = json.getString("type");
                    code = json.getString("code");
                    // Example: {"type":"vehicleQrCode","code":"X"} sets code to X and goes to
                    // getCar. Any other type, or a JSON object that lacks either key, shows the
                    // raw text and resumes scanning.
                    if (!TextUtils.isEmpty(type) && "vehicleQrCode".equals(type)) {//车辆
                        getCar();
                    } else if (!TextUtils.isEmpty(type) && "loadingQrCode".equals(type)) {//装货
                        GetOrderDetail();
                    } else if (!TextUtils.isEmpty(type) && "unloadingQrCode".equals(type)) {//卸货
                        GetUnloading();
                    } else {
                        toast("扫描结果为：" + result);
                        mZXingView.startSpot();
                    }
                } else {
                    toast("扫描结果为：" + result);
                    mZXingView.startSpot();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                toast("扫描结果为：" + result);
                mZXingView.startSpot();
            }
        } else {
            toast("识别失败，请扫描识别！");
        }
        // Vibrates after every result, including empty ones and failed parses.
        vibrate();
    }

    /**
     * 绑定车
     */
    private void SetData() {
        // Sends the scanned vehicle code with the driver code stored under "code" in preferences,
        // or an empty string if none is stored.
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("vehicleCode", code);
        map.put("driverCode", MyPreferenceManager.getString("code", ""));
        OkgoUtils.post(HttpPath.BindVehicleByQrCode, map, new MyStringCallback() {
            @Override public void onTransformSuccess(String response) {
                loading(false);
                toast("绑定成功");
                // Binding is done, so the scanner closes. On error the screen stays open and
                // recognition resumes so another code can be tried.
                finish();
            }

            @Override public void onTransformError(ErrorBean bean) {
                loading(false);
                toast(bean.msg);
                mZXingView.startSpot();
            }
        });
    }

    /**
     * 扫码成功的震动
     */
    private void vibrate() {
        // Vibrates for 200 ms each time it is called.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    /**
     * 装货码：校验接单装货并进入装货页
     */
    private void GetOrderDetail() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("mainOrderCode", code);
        // Verifies the scanned main order code with a PUT. Unlike getCar, a server error here
        // closes the scanner instead of resuming it.
        OkgoUtils.put(HttpPath.TakeOrderAndLoadVerify, map, new MyStringCallback() {
            @Override public void onTransformSuccess(String response) {
                loading(false);
                try {
                    JSONObject json = new JSONObject(response);
                    // Parsing into a JSONObject first sends a malformed body to the catch below.
                    // Its text is then mapped by Gson.
                    TakeOrderAndLoadBean data = GsonUtil.gsonIntance().gsonToBean(json.toString(), TakeOrderAndLoadBean.class);
                    TakeOrderAndLoadBean.DataBean orderData = data.getData();
                    // Without order data no screen opens, and scanning resumes with no message.
                    if (orderData != null) {//接单
                        String coalUnit = orderData.getCoalUnit();
                        String coalUnitName = orderData.getCoalUnitName();
                        String branchCode = orderData.getBranchCode();


                        Intent it = new Intent(SweepQrcodeAddCarActivity.this, ZhuangHuoActivity.class);
                        it.putExtra("danwei", coalUnit);
                        it.putExtra("danweiname", coalUnitName);
                        it.putExtra("branchCode", branchCode);
                        // In the loading flow "bar" carries the scanned main order code and "biao"
                        // is "0". GetUnloading sends the order detail code and "1" instead.
                        it.putExtra("bar", code);
                        it.putExtra("biao", "0");
                        it.putExtra("saoma", 1);
                        // The load point comes from the shipper coordinates here, while
                        // GetUnloading uses the order's load coordinates.
                        it.putExtra("loadLatitude", orderData.getShipperLatitude());
                        it.putExtra("loadLongitude", orderData.getShipperLongitude());

                        it.putExtra("unloadLatitude", orderData.getConsigneeLatitude());
                        it.putExtra("unloadLongitude", orderData.getConsigneeLongitude());

                        // Each address extra is the base address followed directly by the detail
                        // address, with no separator. A null part is joined as the text "null".
                        it.putExtra("startAddrsss", orderData.getShipperAddress() + orderData.getShipperDetailAddress());
                        it.putExtra("stopAddrsss", orderData.getConsigneeAddress() + orderData.getConsigneeDetailAddress());

                        // This screen closes as soon as the next one is launched.
                        startActivityForResult(it, 7788);

                        finish();
                    } else {
                        mZXingView.startSpot();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mZXingView.startSpot();
                }
            }

            @Override public void onTransformError(ErrorBean bean) {
                loading(false);
                toast(bean.msg);
                finish();
            }
        });
    }

    /**
     * 卸货码：获取运单信息并进入卸货页
     */
    private void GetUnloading() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("mainOrderCode", code);
        // Fetches the order by the scanned main order code with a GET and opens the same
        // ZhuangHuoActivity with "biao" set to "1".
        OkgoUtils.get(HttpPath.GetOrderDetailCode, map, new MyStringCallback() {
            @Override public void onTransformSuccess(String response) {
                loading(false);
                try {
                    JSONObject json = new JSONObject(response);
                    TakeOrderAndLoadBean data = GsonUtil.gsonIntance().gsonToBean(json.toString(), TakeOrderAndLoadBean.class);
                    TakeOrderAndLoadBean.DataBean orderData = data.getData();
                    if (orderData != null) {
                        String coalUnit = orderData.getCoalUnit();
                        String coalUnitName = orderData.getCoalUnitName();
                        String orderDetailCode = orderData.getOrderDetailCode();
                        String shipperSubdivisionCode = orderData.getShipperSubdivisionCode();
                        String consigneeSubdivisionCode = orderData.getConsigneeSubdivisionCode();
                        String shippingNoteNumber = orderData.getShippingNoteNumber();
                        String branchCode = orderData.getBranchCode();


                        Intent it = new Intent(SweepQrcodeAddCarActivity.this, ZhuangHuoActivity.class);
                        it.putExtra("danwei", coalUnit);
                        it.putExtra("danweiname", coalUnitName);
                        it.putExtra("bar", orderDetailCode);
                        it.putExtra("branchCode", branchCode);
                        it.putExtra("biao", "1");
                        it.putExtra("saoma", 1);
                        // Only the unloading flow sends the shipping note number and the shipper
                        // and consignee subdivision codes.
                        it.putExtra("shippingNoteNumber", shippingNoteNumber);
                        it.putExtra("startCountrySubdivisionCode", shipperSubdivisionCode);
                        it.putExtra("endCountrySubdivisionCode", consigneeSubdivisionCode);
                        it.putExtra("loadLatitude", orderData.getLoadLatitude());
                        it.putExtra("loadLongitude", orderData.getLoadLongitude());

                        it.putExtra("unloadLatitude", orderData.getConsigneeLatitude());
                        it.putExtra("unloadLongitude", orderData.getConsigneeLongitude());

                        it.putExtra("startAddrsss", orderData.getShipperAddress() + orderData.getShipperDetailAddress());
                        it.putExtra("stopAddrsss", orderData.getConsigneeAddress() + orderData.getConsigneeDetailAddress());
                        startActivityForResult(it, 7788);
                        finish();
                    } else {
                        mZXingView.startSpot();
                    }
                } catch (JSONException e) {
                    mZXingView.startSpot();
                }
            }

            @Override public void onTransformError(ErrorBean bean) {
                // Any request error closes the scanner.
                toast(bean.msg);
                loading(false);
                finish();
            }
        });
    }

    /**
     * 获取车辆信息
     */
    private void getCar() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();

        // The vehicle is looked up by appending the scanned code to the path, and the parameter
        // map stays empty.
        OkgoUtils.get(HttpPath.bus_vehicle + "/" + code, map, new MyStringCallback() {
            @Override public void onTransformSuccess(String response) {
                loading(false);
                try {
                    JSONObject json = new JSONObject(response);
                    CarEdit mData = GsonUtil.gsonIntance().gsonToBean(json.toString(), CarEdit.class);

                    if (mData.getData() != null) {
                        String licenseNumber = mData.getData().getLicenseNumber();


                        // The dialog is kept in a field so its own button listeners can dismiss
                        // it. The first listener binds through SetData, and the second resumes
                        // scanning.
                        myDialog = new MyDialogtwo(SweepQrcodeAddCarActivity.this, R.style.CustomDialog, "操作提醒", "确定要绑定" + licenseNumber + "车辆吗?", new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                myDialog.dismiss();
                                SetData();
                            }
                        }, new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                myDialog.dismiss();
                                mZXingView.startSpot();
                            }
                        });
                        myDialog.show();

                    } else {
                        mZXingView.startSpot();
                    }
                } catch (JSONException e) {
                    mZXingView.startSpot();
                }
            }

            // A lookup error keeps the scanner open and resumes recognition.
            @Override public void onTransformError(ErrorBean bean) {
                toast(bean.msg);
                loading(false);
                mZXingView.startSpot();
            }

        });

    }

    /**
     * 当环境亮度改变时的回调，可用于控制显示、隐藏 闪光灯按钮
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The darkness tip is appended only once, and it is removed by cutting the text at its
        // start. Example: "A" becomes "A" plus the tip when dark, then "A" again when bright. Any
        // text appended after the tip is cut as well.
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    /**
     * 当打开相机出错时的回调
     */
    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    //闪光灯和图库按钮的点击
    @OnClick({R.id.choose_qrcde_from_gallery, R.id.open_flashlight}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open_flashlight://闪光灯按钮
                // Flag 0 means the light is off, so this press turns it on and relabels the
                // button.
                if (flag == 0) {
                    flag = 1;
                    openFlashlight.setText("关闭闪光灯");
                    mZXingView.openFlashlight(); // 打开闪光灯
                } else {
                    flag = 0;
                    openFlashlight.setText("打开闪光灯");
                    mZXingView.closeFlashlight();//关闭闪光灯
                }
                break;
            case R.id.choose_qrcde_from_gallery://图库
                // Limits the picker to one image with no camera entry. The picked image returns to
                // onActivityResult under request code 100.
                ImagePicker.getInstance().setSelectLimit(1);
                //不包含摄像机
                ImagePicker.getInstance().setShowCamera(false);
                startActivityForResult(new Intent(this, ImageGridActivity.class), 100);
        }
    }

    //获取图库图片
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Recognition restarts on every returning result, whichever screen sent it.
        mZXingView.startSpotAndShowRect();
        // Only a picker result that carries selected items is handled.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 100) {
            //返回选中的图片
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null) {
                // Only the first image is decoded, since the picker was limited to one.
                String path = images.get(0).path;
                Bitmap mBitmap = null;
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // 只读取图片尺寸
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, opts);
                // Integer ratio of the image height to 200 px. Example: outHeight 1000 gives 5, so
                // inSampleSize becomes 5. outHeight 150 gives 0, which the branch below treats as
                // full size.
                int heightRatio = (int) (opts.outHeight / 200f);
                opts.inJustDecodeBounds = false;
                // Images under 200 px tall are decoded at full size and enlarged 1.5 times.
                // Example: 150x100 becomes 225x150.
                if (heightRatio <= 0) {
                    opts.inSampleSize = 1;
                    mBitmap = BitmapFactory.decodeFile(path, opts);

                    // 将原图放大1.5倍
                    Matrix matrix = new Matrix();
                    matrix.postScale(1.5f, 1.5f);
                    // A file the decoder cannot read gives null, which stays null.
                    mBitmap = mBitmap == null ? null : Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
                } else {

                    opts.inSampleSize = heightRatio;

                    mBitmap = BitmapFactory.decodeFile(path, opts);

                }
                // A null bitmap is passed to decodeQRCode unchanged. Any other bitmap first goes
                // through getSmallerBitmap.
                mZXingView.decodeQRCode(mBitmap == null ? null : getSmallerBitmap(mBitmap));
            }
        }
    }

    //缩小图片
    public static Bitmap getSmallerBitmap(Bitmap bitmap) {
        // Integer count of 160000-pixel blocks. Example: 1000x800 is 800000 pixels, giving 5, so
        // each side is scaled by 1/sqrt(5), about 0.447, to roughly 447x358, close to 160000
        // pixels. An image under 320000 pixels gives 0 or 1 and is returned unchanged.
        int size = bitmap.getWidth() * bitmap.getHeight() / 160000;
        if (size <= 1) {
            return bitmap;
        } else {
            Matrix matrix = new Matrix();
            matrix.postScale((float) (1 / Math.sqrt(size)), (float) (1 / Math.sqrt(size)));
            Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            return resizeBitmap;
        }

    }

}
