/*
 * Submits fleet certification. onCreate registers the fleet's name, identity, contact, region,
 * address, licence numbers, remark, clearing choice and ratio, plus five photo rows, with a
 * FormHelper, then loads the "fleet" form config to decide which fields are required. Nothing is
 * marked must, so no field is required until the config replies. Clicks on registered rows open
 * pickers or the photo dialog in FormHelper; the back view closes the screen, and the but button
 * checks required fields and POSTs every non-empty value to team_auth.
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
 * 车队认证：负责人身份、联系人、营业执照、法人、道路运输经营许可证、清分与照片，
 * 按表单配置（fleet）检查必填项后提交到 team_auth。
 */
public class TeamAutherActivity extends BaseActivity {
    LinearLayout llAnquanzerenxian, llZaizhong, layQongfenbilv;
    Button but;
    CheckBox checkQingfen, checkIdcardTime;
    View viewQongfenbilv;
    TextView tv_syatus, tv_zheng, tv_ying, tv_dao, tvAnquanzerenxian, tvFan, linkManLogo, nameLogo,
            phoneLogo, countyCodeLogo, homeAddressLogo, businessLicenseNumberLogo, legalPersonLogo,
            identificationNumberLogo, workCompanyLogo, identificationImgLogo, identificationBackImgLogo,
            businessLicenseImgLogo, safeDutyInsureImgLogo, idCardDueDateLogo, txtIdCardDueDate, txtIdCardDueDateTishi,
            address, logoYunshujingying, logoDaoluyunshujingying;
    EditText nick, idcard_num, tel, et_lianxi, zhizhao, faren, yunshu, beizhu, et_address, txtGongzuodanwei,
            edtQingfenbilv;

    FormHelper form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_auther);
        ButterKnife.bind(this);
        form = new FormHelper(this);
        form.edit("name", "车队名称", nameLogo, nick);
        form.edit("identificationNumber", "身份证号", identificationNumberLogo, idcard_num);
        form.date(R.id.txt_idCardDueDate, txtIdCardDueDate, "idCardDueDate", "身份证有效期", idCardDueDateLogo);
        form.longTerm("idCardDueDate", checkIdcardTime);
        form.edit("phone", "联系电话", phoneLogo, tel);
        form.edit("linkMan", "联系人", linkManLogo, et_lianxi);
        form.option(R.id.ll_xuanze, address, "countyCode", "所在地区", countyCodeLogo, FormHelper.PLACES);
        form.edit("homeAddress", "详细地址", homeAddressLogo, et_address);
        form.edit("workCompany", "工作单位", workCompanyLogo, txtGongzuodanwei);
        form.edit("businessLicenseNumber", "营业执照号", businessLicenseNumberLogo, zhizhao);
        form.edit("legalPerson", "法人", legalPersonLogo, faren);
        form.edit("roadPermitNumber", "经营许可证号", logoYunshujingying, yunshu);
        // With no label, a required empty remark is prompted with the field name, as "请填写remark".
        form.edit("remark", null, null, beizhu);
        // There is no "no" box, so isClearing is always sent, "1" when ticked and "0" otherwise,
        // and it never fails the required check.
        form.check(checkQingfen, null, "isClearing", "运费清分", null, "1", "0");
        // The ratio is its own row, so the server config can require it even when clearing is not
        // ticked.
        form.edit("clearingRatio", "清分比例", null, edtQingfenbilv);
        form.photo(R.id.ll_zheng, tv_zheng, "identificationImg", "身份证正面照", identificationImgLogo);
        form.photo(R.id.ll_shou, tvFan, "identificationBackImg", "身份证反面照", identificationBackImgLogo);
        form.photo(R.id.ll_yingye, tv_ying, "businessLicenseImg", "营业执照照片", businessLicenseImgLogo);
        form.photo(R.id.ll_daolu, tv_dao, "roadPermitNumberImg", "经营许可证照片", logoDaoluyunshujingying);
        form.photo(R.id.ll_anquanzerenxian, tvAnquanzerenxian, "safeDutyInsureImg", "安全责任险照片", safeDutyInsureImgLogo);
        form.loadConfig("fleet");
    }

    public void onClick(View v) {
        // Registered row clicks are handled first, so their ids never reach the back or submit
        // branches.
        if (form.click(v.getId())) {
            return;
        }
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.but && form.checkRequired()) {
            form.send(HttpPath.team_auth, form.params(), false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needed for picked photos to be uploaded; FormHelper ignores other request codes.
        form.onResult(requestCode, resultCode, data);
    }
}
