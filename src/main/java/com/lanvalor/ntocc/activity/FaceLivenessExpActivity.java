/*
 * Shows only a layout and a title and sets a cancelled result up front, so the caller gets
 * RESULT_CANCELED however the user leaves.
 */
package com.lanvalor.ntocc.activity;

import android.os.Bundle;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.base.BaseActivity;

/**
 * 活体检测的替代页：人脸 SDK 授权不可用，只提示并以 RESULT_CANCELED 返回，从不返回 6663
 */
public class FaceLivenessExpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_liveness);
        setTitle("活体检测");
        setResult(RESULT_CANCELED);
    }
}
