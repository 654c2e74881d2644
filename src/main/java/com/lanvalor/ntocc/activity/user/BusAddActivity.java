/*
 * Collects a vehicle's plate, type, weights, licences, dates, photos, trailer and affiliation
 * details through one FormHelper, where each key is tied to its input views and marker view.
 * onCreate registers every field, marks licenseNumber required, loads the vehicle config, and,
 * when a CODE extra is present, calls loadVehicle to fetch that vehicle and fill the form from the
 * reply's data object. onClick lets the form claim clicks first and submits only on btn_submit
 * after checkRequired passes. onActivityResult passes every result back to the form.
 */
package com.lanvalor.ntocc.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.utils.ErrorBean;
import com.lanvalor.ntocc.utils.HttpPath;
import com.lanvalor.ntocc.utils.MyStringCallback;
import com.lanvalor.ntocc.utils.OkgoUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车队添加车辆（BusAdminActivity 打开）；带 CODE 时先取该车辆回填表单，提交改为 PUT 并带上 code。
 * 车辆字段名与司机认证表单相同，必填项按表单配置（vehicle），车牌号总是必填。
 */
public class BusAddActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate and null before it; the views passed to form become
     * part of its fields.
     */
    LinearLayout llYincang, llChepaiColor, busStyle, llAllZhong, busZaizhong, llEnergyYpe, laySuoyouren,
            layShiyongxingzhi, layCarVin, layFazhengjiguan, layZhuceTime, layFazhengTime, layBig, llJiashi, busWeight,
            llDaolu, layNewGua, guachePhoto, yingyunPhoto, llXingshi, llPhoto, chetouPhoto, llYingcang, layCarLength,
            llChakan45, llGuakao, layChakGuakao, llVehicleLicenseDeputyPageImg, layTrailerVehicleLicenseDeputyPageImg,
            layChezhushengming, layIsTax, layCarBrand, llChezhou;
    Button btnSubmit;
    View viewChezhushengming, viewGuakaoImage, viewCarBrand, viewChezhou;
    CheckBox checkGuache, checkGuakaoYes, checkGuakaoNo;
    TextView tvStyle, jiashiTime, daoluTime, tvXingshi, tvDaolu, tvChetou, tvGuache, tvYingyun,
            tvChepaiColor, tvEnergyYpe, logoSuoyouren, logoShiyongxingzhi, logoCarVin, logoFazhengjiguan, logoZhuceTime,
            tvZhuceTime, logoFazhengTime, tvFazhengTime, tvNewGua, tvChakan45, tvGuakao, logoChakGuakao, logoRealOwner,
            logoRealOwnerPhone, stateImgLogo, vehicleLicenseDeputyPageImgLogo, tvVehicleLicenseDeputyPageImg,
            trailerTotalWeightLogo, trailerLoadWeightLogo, trailerVehicleLicenseDeputyPageImgLogo,
            tvTrailerVehicleLicenseDeputyPageImg, tvDao, licenseNumberLogo, vehicleLicenseColorLogo,
            classificationCodeLogo, roadTransportCertificateNumberLogo, totalWeightLogo, loadWeightLogo,
            vehicleEnergyTypeLogo, vehicleLicenseLogo, vehicleLicenseDueDateLogo, roadPermitNumberLogo, trailerNumLogo,
            trailerRoadTransportLogo, lengthWidthHeightLogo, roadTransportCertificateDateLogo, selfRespectLogo,
            vehicleLicenseImgLogo, vehicleImgLogo, roadTransportCertificateImgLogo, roadPermitNumberImgLogo,
            depenDealImgLogo, trailerVehicleImgLogo, trailerVehicleLicenseImgLogo,
            trailerRoadTransportCertificateImgLogo, tvChezhushengming, carBrandLogo, txtTotalWeightName,
            txtLoadWeightName, logoChezhou;
    EditText chepai, yunshu, tvWight, tvZaizhong, etChepai, jiashiStyle, tvAllZhong, txtSuoyouren,
            txtShiyongxingzhi, txtCarVin, txtFazhengjiguan, txtCarLength, txtCarWidth, txtCarHeight, xingshiCode,
            etGuacgeDaoluCode, etTrailerTotalWeight, etTrailerLoadWeight, yunshuyunshujingying, edtRealOwner,
            edtRealOwnerPhone, txtCarBrand, tvChezhou;
    ImageView imgChakan45;

    /**
     * Created after ButterKnife.bind, since its registration calls take the bound views.
     */
    FormHelper form;
    //编辑的车辆编号，新增时为空
    String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_add);
        ButterKnife.bind(this);
        // A missing CODE extra gives null, which TextUtils.isEmpty treats like an empty string, so
        // the screen runs in add mode.
        code = getIntent().getStringExtra("CODE");
        setTitle(TextUtils.isEmpty(code) ? "添加车辆" : "编辑车辆");
        form = new FormHelper(this);
        // The first argument is the key that must and tap refer to; the view before the inputs is
        // its marker, or null when the field has none.
        form.edit("licenseNumber", "车牌号", licenseNumberLogo, chepai);
        // The option lists are FormHelper constants shared with DriverActivity.
        form.option(R.id.ll_chepai_color, tvChepaiColor, "vehicleLicenseColor", "车牌颜色", vehicleLicenseColorLogo, FormHelper.COLORS);
        form.option(R.id.bus_style, tvStyle, "classificationCode", "车辆类型", classificationCodeLogo, FormHelper.VEHICLE_TYPES);
        form.option(R.id.ll_energy_ype, tvEnergyYpe, "vehicleEnergyType", "能源类型", vehicleEnergyTypeLogo, FormHelper.ENERGY_TYPES);
        form.edit("totalWeight", "总质量", totalWeightLogo, tvAllZhong);
        form.edit("loadWeight", "核定载质量", loadWeightLogo, tvZaizhong);
        form.edit("selfRespect", "整备质量", selfRespectLogo, tvWight);
        // One key backed by three inputs, for length, width and height.
        form.edit("lengthWidthHeight", "车辆长宽高", lengthWidthHeightLogo, txtCarLength, txtCarWidth, txtCarHeight);
        form.edit("axleNum", "车轴数", logoChezhou, tvChezhou);
        form.edit("carBrand", "车辆品牌", carBrandLogo, txtCarBrand);
        form.edit("vehicleModel", "车辆型号", null, jiashiStyle);
        form.edit("vehicleLicense", "行驶证档案编号", vehicleLicenseLogo, xingshiCode);
        // Date, option and photo fields also take a row id, the same kind of id onClick hands to
        // form.click.
        form.date(R.id.ll_jiashi, jiashiTime, "vehicleLicenseDueDate", "行驶证有效期", vehicleLicenseDueDateLogo);
        form.edit("owner", "所有人", logoSuoyouren, txtSuoyouren);
        form.edit("useCharacter", "使用性质", logoShiyongxingzhi, txtShiyongxingzhi);
        form.edit("vin", "车辆识别代号", logoCarVin, txtCarVin);
        form.edit("vehicleLicenseIssuer", "行驶证发证机关", logoFazhengjiguan, txtFazhengjiguan);
        form.date(R.id.lay_zhuce_time, tvZhuceTime, "registerDate", "注册日期", logoZhuceTime);
        form.date(R.id.lay_fazheng_time, tvFazhengTime, "issueDate", "发证日期", logoFazhengTime);
        form.photo(R.id.ll_xingshi, tvXingshi, "vehicleLicenseImg", "行驶证主页照片", vehicleLicenseImgLogo);
        form.photo(R.id.ll_vehicleLicenseDeputyPageImg, tvVehicleLicenseDeputyPageImg, "vehicleLicenseDeputyPageImg", "行驶证副页照片", vehicleLicenseDeputyPageImgLogo);
        form.photo(R.id.chetou_photo, tvChetou, "vehicleImg", "车辆照片", vehicleImgLogo);
        // vehicle45Img has no marker view, like vehicleModel above.
        form.photo(R.id.ll_chakan45, tvChakan45, "vehicle45Img", "车辆45度照片", null);
        form.edit("roadTransportCertificateNumber", "道路运输证号", roadTransportCertificateNumberLogo, yunshu);
        form.date(R.id.ll_daolu, daoluTime, "roadTransportCertificateDate", "道路运输证有效期", roadTransportCertificateDateLogo);
        form.photo(R.id.ll_photo, tvDaolu, "roadTransportCertificateImg", "道路运输证照片", roadTransportCertificateImgLogo);
        form.edit("roadPermitNumber", "道路运输经营许可证号", roadPermitNumberLogo, yunshuyunshujingying);
        form.photo(R.id.ll_daolujingying, tvDao, "roadPermitNumberImg", "道路运输经营许可证照片", roadPermitNumberImgLogo);
        //挂车
        form.check(checkGuache, null, "hasTrailer", "挂车", null, "1", "0");
        form.edit("trailerNum", "挂车车牌号", trailerNumLogo, etChepai);
        form.edit("trailerRoadTransport", "挂车道路运输证号", trailerRoadTransportLogo, etGuacgeDaoluCode);
        form.edit("trailerTotalWeight", "挂车总质量", trailerTotalWeightLogo, etTrailerTotalWeight);
        form.edit("trailerLoadWeight", "挂车核定载质量", trailerLoadWeightLogo, etTrailerLoadWeight);
        form.photo(R.id.guache_photo, tvGuache, "trailerVehicleLicenseImg", "挂车行驶证照片", trailerVehicleLicenseImgLogo);
        form.photo(R.id.lay_trailerVehicleLicenseDeputyPageImg, tvTrailerVehicleLicenseDeputyPageImg, "trailerVehicleLicenseDeputyPageImg", "挂车行驶证副页照片", trailerVehicleLicenseDeputyPageImgLogo);
        form.photo(R.id.lay_new_gua, tvNewGua, "trailerVehicleImg", "挂车照片", trailerVehicleImgLogo);
        form.photo(R.id.yingyun_photo, tvYingyun, "trailerRoadTransportCertificateImg", "挂车道路运输证照片", trailerRoadTransportCertificateImgLogo);
        //挂靠、车主声明
        form.check(checkGuakaoYes, checkGuakaoNo, "isAffiliated", "是否挂靠", logoChakGuakao, "1", "0");
        form.edit("realOwner", "实际所有人", logoRealOwner, edtRealOwner);
        form.edit("realOwnerPhone", "实际所有人电话", logoRealOwnerPhone, edtRealOwnerPhone);
        form.photo(R.id.ll_guakao, tvGuakao, "depenDealImg", "挂靠协议照片", depenDealImgLogo);
        form.photo(R.id.lay_chezhushengming, tvChezhushengming, "stateImg", "车主声明照片", stateImgLogo);
        // These rows point at weight keys registered above, so the key strings must match those
        // edit calls.
        form.tap(R.id.bus_zaizhong, "loadWeight");
        form.tap(R.id.bus_weight, "selfRespect");
        form.tap(R.id.ll_all_zhong, "totalWeight");
        // licenseNumber is marked required before the vehicle config is loaded.
        form.must("licenseNumber");
        form.loadConfig("vehicle");
        // Started only after every field is registered, so the form is complete by the time fill
        // runs on the reply.
        if (!TextUtils.isEmpty(code)) {
            loadVehicle();
        }
    }

    /**
     * Fetches bus_vehicle + "/" + code (code V1 gives bus_vehicle/V1) and fills the form from the
     * reply's data object; loading(false) runs on both success and error.
     */
    private void loadVehicle() {
        loading(true);
        OkgoUtils.get(HttpPath.bus_vehicle + "/" + code, new HashMap<String, String>(), new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                try {
                    JSONObject data = new JSONObject(response).optJSONObject("data");
                    // A reply without a data object leaves the form untouched and shows nothing,
                    // while malformed JSON shows 解析失败.
                    if (data != null) {
                        form.fill(data);
                    }
                } catch (JSONException e) {
                    toast("解析失败");
                }
            }

            @Override
            public void onTransformError(ErrorBean error) {
                loading(false);
                toast(error.msg);
            }
        });
    }

    //txt_car_length / txt_car_width / txt_car_height 是输入框本身，点击无需处理
    public void onClick(View v) {
        // Short-circuit order: clicks that form.click claims stop first, then non-submit clicks,
        // so checkRequired runs only for btn_submit.
        if (form.click(v.getId()) || v.getId() != R.id.btn_submit || !form.checkRequired()) {
            return;
        }
        HashMap<String, String> params = form.params();
        // Only edits carry code, so a new vehicle's request has no code key.
        if (!TextUtils.isEmpty(code)) {
            params.put("code", code);
        }
        // The flag is true exactly when code is set, matching the params built above.
        form.send(HttpPath.bus_vehicle, params, !TextUtils.isEmpty(code));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the form, whatever its request code, after the base class has seen
        // it.
        form.onResult(requestCode, resultCode, data);
    }
}
