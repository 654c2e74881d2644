/*
 * Builds a use-vehicle request on FormHelper from three place pickers and a count input, with
 * departure, destination and count required. Clicks go to the form first; apply then checks the
 * required fields and a positive count before sending.
 */
package com.lanvalor.ntocc.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.utils.HttpPath;

/**
 * 用车申请：选择出发地（显示在 tv_yc）、目的地（tv_ck）、途经地（tv_ck_tujing，可不选），填写车辆数，
 * 提交到 route_apply。
 */
public class AddNewVehicleActivity extends BaseActivity {
    LinearLayout llTujing;
    TextView tvCkTujing, txtTitle, tvApply, tvYc, tvCk;
    EditText edtCount;
    ImageView back;

    FormHelper form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_vehicle);
        // Binds the views before they are handed to the form.
        ButterKnife.bind(this);
        txtTitle.setText("用车申请");
        form = new FormHelper(this);
        form.option(R.id.ll_chufa, tvYc, "departure", "出发地", null, FormHelper.PLACES);
        form.option(R.id.ll_mudi, tvCk, "destination", "目的地", null, FormHelper.PLACES);
        form.option(R.id.ll_tujing, tvCkTujing, "waypoint", "途经地", null, FormHelper.PLACES);
        form.edit("count", "车辆数", null, edtCount);
        form.must("departure", "destination", "count");
    }

    public void onClick(View v) {
        if (form.click(v.getId())) {
            return;
        }
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.tv_apply && form.checkRequired()) {
            int count;
            try {
                // "3" gives 3 and passes; "", "abc" or a number beyond int range throw and become
                // 0, and "-2" parses but fails the check below.
                count = Integer.parseInt(form.value("count"));
            } catch (NumberFormatException e) {
                count = 0;
            }
            if (count <= 0) {
                toast("请填写正确的车辆数");
                return;
            }
            // The last argument is false, the value BusAddActivity passes when it has no CODE to
            // edit.
            form.send(HttpPath.route_apply, form.params(), false);
        }
    }
}
