/*
 * Lets a fleet register a new driver. onCreate registers every input, date, option, check and
 * photo row with a FormHelper, marks identity, phone and both password fields as always required,
 * then asks the server which other fields the "driverAdd" form requires. Clicks go to FormHelper
 * first, so it handles the pickers and photo uploads. Only the submit button reaches validation,
 * the password match check and the POST to driver_add. Photo results are forwarded from
 * onActivityResult so the upload can finish and store the returned address in its row.
 */
package com.lanvalor.ntocc.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.utils.HttpPath;

/**
 * 车队添加司机：身份、手机号、驾驶证与从业资格证信息和照片、两次登录密码，按表单配置（driverAdd）
 * 检查必填项后提交到 driver_add，新司机随后可用手机号和密码登录。
 */
public class DriverAddActivity extends BaseActivity {
    LinearLayout layZhunjia, layJiashizhengFazhengjiguan, llJiaStartTime, llJiashi, llZheng, llFan,
            llZhengzhao, layXingshizhengImg, llSiji, llCongye, llYingcang, llAnquanzerenxian, llXuanze, llXingbie;
    Button btnSubmit;
    View viewXingbie;
    CheckBox checkIdcardTime, checkJishiTime, checkXingbie, checkXingbieNo;
    TextView zigeTime, jiashiTime, tvJiashi, tvZheng, tvFan, tvSiji, tvCongye, logoZhunjia, txtZhunjia,
            logoJiashizhengFazhengjiguan, logoJiaStartTime, tvJiaStartTime, txtXingshizhengImg, tvAnquanzerenxian,
            address, nameLogo, identificationNumberLogo, countyCodeLogo, homeAddressLogo, workCompanyLogo,
            workLicenseLogo, driverLicenseLogo, passwordLogo, passwordsureLogo, driverLicenseDueDateLogo, phoneLogo,
            workLicenseDueDateLogo, identificationImgLogo, identificationBackImgLogo, driverImgLogo,
            driverLicenseImgLogo, workLicenseImgLogo, safeDutyInsureImgLogo, idCardDueDateLogo, txtIdCardDueDate,
            txtIdCardDueDateTishi, logoXingbie;
    EditText sijiName, sijiIdcard, sijiTel, zige, jiashiStyle, jiashiNum, etPwd, surePwd,
            txtJiashizhengFazhengjiguan, etAddress, etGongzuodanwei;

    FormHelper form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_add);
        ButterKnife.bind(this);
        setTitle("添加司机");
        form = new FormHelper(this);
        form.edit("name", "姓名", nameLogo, sijiName);
        form.edit("identificationNumber", "身份证号", identificationNumberLogo, sijiIdcard);
        form.edit("phone", "手机号", phoneLogo, sijiTel);
        form.edit("password", "登录密码", passwordLogo, etPwd);
        form.edit("passwordsure", "确认密码", passwordsureLogo, surePwd);
        // Rows must be registered before longTerm and must are called, because both look fields up
        // by name and throw NullPointerException for a field not yet registered.
        form.date(R.id.txt_idCardDueDate, txtIdCardDueDate, "idCardDueDate", "身份证有效期", idCardDueDateLogo);
        form.longTerm("idCardDueDate", checkIdcardTime);
        // Ticking one box clears the other; with neither ticked the value is empty, so a required
        // gender prompts "请选择性别".
        form.check(checkXingbie, checkXingbieNo, "gender", "性别", logoXingbie, "男", "女");
        form.option(R.id.ll_xuanze, address, "countyCode", "所在地区", countyCodeLogo, FormHelper.PLACES);
        form.edit("homeAddress", "详细地址", homeAddressLogo, etAddress);
        form.edit("workCompany", "工作单位", workCompanyLogo, etGongzuodanwei);
        form.photo(R.id.ll_zheng, tvZheng, "identificationImg", "身份证正面照", identificationImgLogo);
        form.photo(R.id.ll_fan, tvFan, "identificationBackImg", "身份证反面照", identificationBackImgLogo);
        form.photo(R.id.ll_siji, tvSiji, "driverImg", "手持身份证照", driverImgLogo);
        form.edit("driverLicense", "驾驶证号", driverLicenseLogo, jiashiNum);
        form.edit("driverLicenseType", "驾驶证类型", null, jiashiStyle);
        form.option(R.id.lay_zhunjia, txtZhunjia, "quasiDrivingType", "准驾车型", logoZhunjia, FormHelper.DRIVING_TYPES);
        form.edit("driverLicenseIssuer", "驾驶证发证机关", logoJiashizhengFazhengjiguan, txtJiashizhengFazhengjiguan);
        form.date(R.id.ll_jia_start_time, tvJiaStartTime, "driverLicenseStartDate", "驾驶证起始日期", logoJiaStartTime);
        form.date(R.id.ll_zhengzhao, jiashiTime, "driverLicenseDueDate", "驾驶证有效期", driverLicenseDueDateLogo);
        form.longTerm("driverLicenseDueDate", checkJishiTime);
        form.photo(R.id.ll_jiashi, tvJiashi, "driverLicenseImg", "驾驶证照片", driverLicenseImgLogo);
        form.edit("workLicense", "从业资格证号", workLicenseLogo, zige);
        form.date(R.id.ll_zige, zigeTime, "workLicenseDueDate", "从业资格证有效期", workLicenseDueDateLogo);
        form.photo(R.id.ll_congye, tvCongye, "workLicenseImg", "从业资格证照片", workLicenseImgLogo);
        form.photo(R.id.ll_anquanzerenxian, tvAnquanzerenxian, "safeDutyInsureImg", "安全责任险照片", safeDutyInsureImgLogo);
        // These fields stay required whatever the loaded config says; loadConfig replies
        // asynchronously, so until then only these fields are checked.
        form.must("name", "identificationNumber", "phone", "password", "passwordsure");
        form.loadConfig("driverAdd");
    }

    public void onClick(View v) {
        // Registered ids are consumed by form.click and every other view except the submit button
        // is ignored. A missing required field stops here after FormHelper has shown its prompt.
        if (form.click(v.getId()) || v.getId() != R.id.btn_submit || !form.checkRequired()) {
            return;
        }
        // Both values are trimmed and required, so "abc " and "abc" match.
        if (!form.value("password").equals(form.value("passwordsure"))) {
            toast("两次输入的密码不一致");
            return;
        }
        // On success FormHelper toasts the server message and closes this screen; on error the
        // input stays for another try.
        form.send(HttpPath.driver_add, form.params(), false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FormHelper ignores results whose request code is not its photo request.
        form.onResult(requestCode, resultCode, data);
    }
}
