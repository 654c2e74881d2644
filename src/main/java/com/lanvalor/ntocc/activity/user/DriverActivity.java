/*
 * Builds the driver certification form on one FormHelper. onCreate registers identity, licence,
 * vehicle, trailer, affiliation and agreement fields, then loads the driver config. Clicks go to
 * the form first; the rest are back, the xieyi link, which opens WayWebActivity on the collection
 * agreement page, and the but submit button. Submitting needs checkRequired to pass and checkXieyi
 * to be ticked, and then sends form.params() to driver_auth. onActivityResult passes every result
 * to the form.
 */
package com.lanvalor.ntocc.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.activity.order.WayWebActivity;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.utils.Constant;
import com.lanvalor.ntocc.utils.HttpPath;

/**
 * 司机认证：身份、驾驶证、从业资格证与车辆（含挂车）信息和照片，按表单配置（driver）检查必填项，
 * 勾选协议后提交到 driver_auth。
 */
public class DriverActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate; the views passed to form become part of its fields.
     */
    LinearLayout zhankai, llYincang, llEnergyYpe, llZaizhong, llDaolu, llCongye, llZizhong, llJiatime,
            llXingtime, guachePhoto, yingyunPhoto, llXingshi, llZheng, llFan, llShou, llYunshu, llYing, llDriver,
            llYingcang, llChepaiColor, llStyle, llAllZhong, layZhunjia, layJiashizhengFazhengjiguan, llJiaStartTime,
            laySuoyouren, layShiyongxingzhi, layCarVin, layFazhengjiguan, layZhuceTime, layFazhengTime, layBig,
            layNewGua, llCarImage, llChakan45, llChakan, llJingyingImage, llAnquanzerenxian, llDaoLuJingJi,
            llVehicleLicenseDeputyPageImg, layTrailerVehicleLicenseDeputyPageImg, llXuanze, layXieyi, layChezhushengming,
            layIsTax, llGuakao, layCarBrand, layChakGuakao, layRealOwner, layRealOwnerPhone, layCarLength, llXingbie,
            llChezhou;
    Button but;
    View virwJingyingImage, viewTishiDaoluJingji, viewChezhushengming, viewGuakaoImage, viewCarBrand,
            viewXingbie, viewChezhou;
    CheckBox checkGuache, checkXieyi, checkXieyiNo, checkGuakaoYes, checkGuakaoNo, checkIdcardTime,
            checkJishiTime, checkXingbie, checkXingbieNo;
    TextView tvDaolu, tvCongye, tvSyatus, tvStyle, tvJiaTime, tvXing, tvXingShi, tvZheng, tvFan, tvShou,
            tvYunShu, tvYing, tvDriver, tvGuache, tvYingyun, tvChepaiColor, tvEnergyYpe, logoZhunjia, txtZhunjia,
            logoJiashizhengFazhengjiguan, logoJiaStartTime, tvJiaStartTime, logoJiaTime, logoShiyongxingzhi, logoCarVin,
            logoFazhengjiguan, logoZhuceTime, tvZhuceTime, logoFazhengTime, tvFazhengTime, tvCarImage, tvNewGua,
            tvChakan45, tvChakan, tvJingyingImage, tvAnquanzerenxian, vehicleLicenseDeputyPageImgLogo,
            tvVehicleLicenseDeputyPageImg, trailerTotalWeightLogo, trailerLoadWeightLogo,
            trailerVehicleLicenseDeputyPageImgLogo, tvTrailerVehicleLicenseDeputyPageImg, txtDriverphone,
            txtTishiDaoluJingji, address, xieyi, tvChezhushengming, tvGuakao, depenDealImgLogo, carBrandLogo, nameLogo,
            identificationNumberLogo, countyCodeLogo, homeAddressLogo, workCompanyLogo, workLicenseLogo,
            licenseNumberLogo, vehicleLicenseColorLogo, classificationCodeLogo, roadTransportCertificateNumberLogo,
            totalWeightLogo, loadWeightLogo, roadPermitNumberLogo, vehicleEnergyTypeLogo, logoSuoyouren,
            driverLicenseLogo, vehicleLicenseLogo, vehicleLicenseDueDateLogo, trailerNumLogo, trailerRoadTransportLogo,
            logoChakGuakao, logoRealOwner, logoRealOwnerPhone, lengthWidthHeightLogo, workLicenseDueDateLogo,
            roadTransportCertificateDateLogo, selfRespectLogo, identificationImgLogo, identificationBackImgLogo,
            driverImgLogo, driverLicenseImgLogo, workLicenseImgLogo, roadPermitNumberImgLogo, vehicleLicenseImgLogo,
            vehicleImgLogo, roadTransportCertificateImgLogo, stateImgLogo, safeDutyInsureImgLogo,
            trailerVehicleLicenseImgLogo, trailerVehicleImgLogo, trailerRoadTransportCertificateImgLogo,
            idCardDueDateLogo, txtIdCardDueDate, txtIdCardDueDateTishi, txtTotalWeightName, txtLoadWeightName,
            logoXingbie, logoChezhou;
    EditText nick, idcardNum, chepaiNum, tvZaizhong, daolu, congye, jiashi, tvZizhong, etChepai, tvAllZhong,
            txtDaoluJingji, txtCarLength, txtCarWidth, txtCarHeight, txtJiashizhengFazhengjiguan, txtSuoyouren,
            txtShiyongxingzhi, txtCarVin, txtFazhengjiguan, xingshiCode, etGuacgeDaoluCode, etTrailerTotalWeight,
            etTrailerLoadWeight, etAddress, etGongzuodanwei, edtRealOwner, edtRealOwnerPhone, txtCarBrand, tvChezhou;
    /**
     * back is one of the ids onClick handles itself once form.click has passed on it.
     */
    ImageView back, imgChakan45, imgChakan;

    /**
     * Created after ButterKnife.bind, since every registration call takes bound views.
     */
    FormHelper form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver);
        ButterKnife.bind(this);
        form = new FormHelper(this);
        //身份
        form.edit("name", "姓名", nameLogo, nick);
        form.edit("identificationNumber", "身份证号", identificationNumberLogo, idcardNum);
        // The date row here is the txt_idCardDueDate text itself, not a container row.
        form.date(R.id.txt_idCardDueDate, txtIdCardDueDate, "idCardDueDate", "身份证有效期", idCardDueDateLogo);
        // longTerm pairs checkIdcardTime with the idCardDueDate key registered just above;
        // checkJishiTime does the same for driverLicenseDueDate below.
        form.longTerm("idCardDueDate", checkIdcardTime);
        // Unlike the other checks, gender uses "男" and "女" as its values instead of "1" and "0".
        form.check(checkXingbie, checkXingbieNo, "gender", "性别", logoXingbie, "男", "女");
        // countyCode uses the same PLACES list as the route pickers in AddNewVehicleActivity.
        form.option(R.id.ll_xuanze, address, "countyCode", "所在地区", countyCodeLogo, FormHelper.PLACES);
        form.edit("homeAddress", "详细地址", homeAddressLogo, etAddress);
        form.edit("workCompany", "工作单位", workCompanyLogo, etGongzuodanwei);
        form.photo(R.id.ll_zheng, tvZheng, "identificationImg", "身份证正面照", identificationImgLogo);
        form.photo(R.id.ll_fan, tvFan, "identificationBackImg", "身份证反面照", identificationBackImgLogo);
        form.photo(R.id.ll_shou, tvShou, "driverImg", "手持身份证照", driverImgLogo);
        //驾驶证、从业资格证
        form.edit("driverLicense", "驾驶证号", driverLicenseLogo, jiashi);
        // DRIVING_TYPES appears only on this form.
        form.option(R.id.lay_zhunjia, txtZhunjia, "quasiDrivingType", "准驾车型", logoZhunjia, FormHelper.DRIVING_TYPES);
        form.edit("driverLicenseIssuer", "驾驶证发证机关", logoJiashizhengFazhengjiguan, txtJiashizhengFazhengjiguan);
        form.date(R.id.ll_jia_start_time, tvJiaStartTime, "driverLicenseStartDate", "驾驶证起始日期", logoJiaStartTime);
        form.date(R.id.ll_jiatime, tvJiaTime, "driverLicenseDueDate", "驾驶证有效期", logoJiaTime);
        form.longTerm("driverLicenseDueDate", checkJishiTime);
        form.photo(R.id.ll_driver, tvDriver, "driverLicenseImg", "驾驶证照片", driverLicenseImgLogo);
        form.edit("workLicense", "从业资格证号", workLicenseLogo, congye);
        form.date(R.id.ll_congye, tvCongye, "workLicenseDueDate", "从业资格证有效期", workLicenseDueDateLogo);
        form.photo(R.id.ll_ying, tvYing, "workLicenseImg", "从业资格证照片", workLicenseImgLogo);
        form.photo(R.id.ll_anquanzerenxian, tvAnquanzerenxian, "safeDutyInsureImg", "安全责任险照片", safeDutyInsureImgLogo);
        //车辆
        form.edit("licenseNumber", "车牌号", licenseNumberLogo, chepaiNum);
        form.option(R.id.ll_chepai_color, tvChepaiColor, "vehicleLicenseColor", "车牌颜色", vehicleLicenseColorLogo, FormHelper.COLORS);
        form.option(R.id.ll_style, tvStyle, "classificationCode", "车辆类型", classificationCodeLogo, FormHelper.VEHICLE_TYPES);
        form.option(R.id.ll_energy_ype, tvEnergyYpe, "vehicleEnergyType", "能源类型", vehicleEnergyTypeLogo, FormHelper.ENERGY_TYPES);
        form.edit("totalWeight", "总质量", totalWeightLogo, tvAllZhong);
        form.edit("loadWeight", "核定载质量", loadWeightLogo, tvZaizhong);
        form.edit("selfRespect", "整备质量", selfRespectLogo, tvZizhong);
        // As in BusAddActivity, one key is backed by the three inputs for length, width and
        // height.
        form.edit("lengthWidthHeight", "车辆长宽高", lengthWidthHeightLogo, txtCarLength, txtCarWidth, txtCarHeight);
        form.edit("axleNum", "车轴数", logoChezhou, tvChezhou);
        form.edit("carBrand", "车辆品牌", carBrandLogo, txtCarBrand);
        form.edit("vehicleLicense", "行驶证档案编号", vehicleLicenseLogo, xingshiCode);
        form.date(R.id.ll_xingtime, tvXing, "vehicleLicenseDueDate", "行驶证有效期", vehicleLicenseDueDateLogo);
        form.edit("owner", "所有人", logoSuoyouren, txtSuoyouren);
        form.edit("useCharacter", "使用性质", logoShiyongxingzhi, txtShiyongxingzhi);
        form.edit("vin", "车辆识别代号", logoCarVin, txtCarVin);
        form.edit("vehicleLicenseIssuer", "行驶证发证机关", logoFazhengjiguan, txtFazhengjiguan);
        form.date(R.id.lay_zhuce_time, tvZhuceTime, "registerDate", "注册日期", logoZhuceTime);
        form.date(R.id.lay_fazheng_time, tvFazhengTime, "issueDate", "发证日期", logoFazhengTime);
        form.photo(R.id.ll_xingshi, tvXingShi, "vehicleLicenseImg", "行驶证主页照片", vehicleLicenseImgLogo);
        form.photo(R.id.ll_vehicleLicenseDeputyPageImg, tvVehicleLicenseDeputyPageImg, "vehicleLicenseDeputyPageImg", "行驶证副页照片", vehicleLicenseDeputyPageImgLogo);
        form.photo(R.id.ll_car_image, tvCarImage, "vehicleImg", "车辆照片", vehicleImgLogo);
        // vehicle45Img and driverVehicleImg have no marker view, and driverVehicleImg exists only
        // on this form.
        form.photo(R.id.ll_chakan45, tvChakan45, "vehicle45Img", "车辆45度照片", null);
        form.photo(R.id.ll_chakan, tvChakan, "driverVehicleImg", "人车合影", null);
        form.edit("roadTransportCertificateNumber", "道路运输证号", roadTransportCertificateNumberLogo, daolu);
        form.date(R.id.ll_daolu, tvDaolu, "roadTransportCertificateDate", "道路运输证有效期", roadTransportCertificateDateLogo);
        form.photo(R.id.ll_yunshu, tvYunShu, "roadTransportCertificateImg", "道路运输证照片", roadTransportCertificateImgLogo);
        form.edit("roadPermitNumber", "道路运输经营许可证号", roadPermitNumberLogo, txtDaoluJingji);
        form.photo(R.id.ll_jingying_image, tvJingyingImage, "roadPermitNumberImg", "道路运输经营许可证照片", roadPermitNumberImgLogo);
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
        // The agreement boxes are registered as a field, but submit also checks checkXieyi
        // directly.
        form.check(checkXieyi, checkXieyiNo, "agreement", "代收协议", null, "1", "0");
        // The row ids differ from BusAddActivity's because the layouts differ, but they point at
        // the same weight keys.
        form.tap(R.id.ll_zaizhong, "loadWeight");
        form.tap(R.id.ll_zizhong, "selfRespect");
        form.tap(R.id.ll_all_zhong, "totalWeight");
        // Unlike BusAddActivity, no key is marked required here before the driver config is
        // loaded.
        form.loadConfig("driver");
    }

    /**
     * Clicks claimed by form.click stop here, and the switch handles only back, the agreement link
     * and submit.
     */
    public void onClick(View v) {
        if (form.click(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.xieyi:
                Intent intent = new Intent(this, WayWebActivity.class);
                // The URL joins Constant.getHttpUrl() with the agreement page path, and flag 1
                // makes WayWebActivity title the page 协议.
                intent.putExtra("tupian", Constant.getHttpUrl() + "/agreement/collectionAgreement.html");
                intent.putExtra("flag", 1);
                startActivity(intent);
                break;
            case R.id.but:
                // Required fields are checked before the agreement, so an incomplete form is
                // reported first even when the box is unticked.
                if (!form.checkRequired()) {
                    return;
                }
                // Submitting requires checkXieyi to be ticked, whatever the config says about the
                // agreement field.
                if (!checkXieyi.isChecked()) {
                    toast("请阅读并同意代收协议");
                    return;
                }
                // As in AddNewVehicleActivity, the last argument is false; this form has no edit
                // mode.
                form.send(HttpPath.driver_auth, form.params(), false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As in BusAddActivity, every result goes to the form whatever its request code.
        form.onResult(requestCode, resultCode, data);
    }
}
