/*
 * Shows the signed-in user's profile and lets them change their avatar, phone or password, or log
 * out. Each time the screen resumes while logged in, Data fetches the profile, fills the name,
 * phone and avatar views, and caches the phone and tax flag in Constant. An avatar change runs
 * through Dialog, the image picker, onActivityResult, updataToImage and then submit, with one
 * loading indicator held across both the upload and the profile update. Logging out happens from
 * the confirm dialog or when the cancellation screen returns result 6666; it posts an EventBean,
 * clears the JPush alias and tags, wipes the stored session values and finishes.
 */
package com.lanvalor.ntocc.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.activity.TheCancellationActivity;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.bean.EventBean;
import com.lanvalor.ntocc.bean.UserBean;
import com.lanvalor.ntocc.imagepackutils.SelectDialog;
import com.lanvalor.ntocc.login.ModPassActivity;
import com.lanvalor.ntocc.utils.Constant;
import com.lanvalor.ntocc.utils.ErrorBean;
import com.lanvalor.ntocc.utils.GlideUtils;
import com.lanvalor.ntocc.utils.GsonUtil;
import com.lanvalor.ntocc.utils.HttpPath;
import com.lanvalor.ntocc.utils.ImageUtils;
import com.lanvalor.ntocc.utils.MyPreferenceManager;
import com.lanvalor.ntocc.utils.MyStringCallback;
import com.lanvalor.ntocc.utils.MyStringTestback;
import com.lanvalor.ntocc.utils.OkgoUtils;
import com.lanvalor.ntocc.utils.RoundImageView;
import com.lanvalor.ntocc.view.MyDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ModInfoActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these fields; they are null before that call and after
     * unbinding.
     */
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.rb_titlebar_title)
    RelativeLayout rbTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.view_titlebar)
    View viewTitlebar;
    /**
     * Kept in a field so the confirm button's listener can dismiss the same dialog it belongs to.
     */
    private MyDialog myDialog;
    /**
     * Phone number from the last successful profile load, passed to ModPhoneActivity as the
     * "phone" extra; it stays null until Data succeeds.
     */
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modinfo);

        setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorred));

        // Binding must come before the title-bar styling below, because that styling dereferences
        // the bound views.
        ButterKnife.bind(this);
        rbTitle.setBackgroundColor(getResources().getColor(R.color.colorred));
        imgBack.setImageResource(R.mipmap.back_white);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        btnNext.setTextColor(getResources().getColor(R.color.white));
        viewTitlebar.setVisibility(View.GONE);


        // The right-hand title text opens the cancellation screen with request code 5555. Its
        // outcome is handled in onActivityResult, where result code 6666 triggers the same logout
        // as the exit button.
        setTitleWithRightText("个人信息", "注销", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ModInfoActivity.this, TheCancellationActivity.class);

                startActivityForResult(intent, 5555);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, and not only in onCreate, makes the screen show a phone
        // number changed on ModPhoneActivity after returning from it.
        if (isLogin()) {
            Data();
        }
    }

    /**
     * Fetches the profile with empty params and turns the loading indicator off on both success
     * and error; a null parsed bean leaves the views as they were.
     */
    private void Data() {
        loading(true);
        HashMap<String, String> params = new HashMap<>();
        OkgoUtils.get(HttpPath.me_center, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                try {
                    // Parsing into a JSONObject first makes malformed JSON fail here with
                    // JSONException before Gson runs.
                    JSONObject obj = new JSONObject(response);
                    UserBean bean = GsonUtil.gsonIntance().gsonToBean(obj.toString(), UserBean.class);
                    if (bean != null) {
                        Constant.setIsTax(bean.getData().getIsTax());
                        username.setText(bean.getData().getName());
                        tel.setText(bean.getData().getPhone());
                        phone = bean.getData().getPhone();
                        // The phone is shared through Constant so other screens can read it
                        // without another request.
                        Constant.setPhone(phone);
                        GlideUtils.loadImageView(ModInfoActivity.this, bean.getData().getHeadImg(), R.mipmap.default_person_icon, imgHead);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
            }
        });
    }

    @OnClick({R.id.img_head, R.id.btn, R.id.ll_tel, R.id.modword})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.modword:
//修改密码
                startActivity(new Intent(this, ModPassActivity.class));
                break;
            case R.id.ll_tel:
                // Reads the stored account type; type "2" gets a toast and never opens
                // ModPhoneActivity.
                if("2".equals(MyPreferenceManager.getString("type", ""))){
                    toast("您是车队司机，手机号不可更改！");
                    return;
                }
                Intent intent = new Intent(this, ModPhoneActivity.class);
                intent.putExtra("phone", phone);
                startActivity(intent);
                break;
            case R.id.img_head:
                Dialog();
                break;
            case R.id.btn:
                // Nothing is cleared until the user confirms in this dialog.
                myDialog = new MyDialog(ModInfoActivity.this, R.style.CustomDialog,
                        "操作提醒", "确定要退出当前账号吗?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();
                        // Removes this device's push alias and tags so the logged-out account
                        // stops receiving pushes.
                        JPushInterface.deleteAlias(ModInfoActivity.this,101);
                        JPushInterface.cleanTags(ModInfoActivity.this,102);
                        // The event is posted before the driver name and vehicle number are reset
                        // below, so subscribers receive the values as they were at logout.
                        EventBean eventBean = new EventBean();
                        eventBean.setSdkShangBao(true);
                        eventBean.setFlag(3);
                        eventBean.setDriverName(Constant.getDriverName());
                        eventBean.setVehicleNumber(Constant.getVehicleNumber());
                        EventBus.getDefault().post(eventBean);
                        Constant.setVehicleNumber("");
                        Constant.setDriverName("");
                        // The current "code" is copied into "oldcode" before "code" is cleared;
                        // swapping these two lines would save an empty string instead.
                        MyPreferenceManager.commitString("oldcode", MyPreferenceManager.getString("code", ""));
                        MyPreferenceManager.commitString("token", "");
                        MyPreferenceManager.commitString("code", "");
                        MyPreferenceManager.commitString("deviceid", "");
                        MyPreferenceManager.commitString("type", "");
                        MyPreferenceManager.commitString("pay", "");
                        MyPreferenceManager.commitString("balance", "");
                        MyPreferenceManager.commitString("pushbean", "");
                        Constant.setPhone("");
                        // The tracking ids are reset to 0 along with the string session values.
                        MyPreferenceManager.commitLong("serviceId", 0);
                        MyPreferenceManager.commitLong("terminalId", 0);
                        MyPreferenceManager.commitLong("trackId", 0);



                        finish();
                    }
                });
                myDialog.show();

                break;
        }
    }

    /**
     * Shows the dialog only while the activity is not finishing, so no window is shown for a
     * closing activity; the dialog is returned either way.
     */
    private SelectDialog showphoroDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Offers two choices: position 0 opens the picker straight to the camera through the "TAKE"
     * extra, and position 1 opens the gallery grid. Both cap selection at one image and use
     * REQUEST_CODE_SELECT so onActivityResult can recognise the result.
     */
    public void Dialog() {
        List<String> paths = new ArrayList<String>();
        paths.add("拍照");
        paths.add("相册");
        showphoroDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent1 = new Intent(ModInfoActivity.this, ImageGridActivity.class);
                        intent1.putExtra("TAKE", true); // 是否是直接打开相机
                        startActivityForResult(intent1, REQUEST_CODE_SELECT);
                        break;
                    case 1:
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent = new Intent(ModInfoActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                }
            }
        }, paths);
    }


    /**
     * Request code shared by both picker launches in Dialog and checked in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Last list returned by the picker; only its first item is uploaded.
     */
    ArrayList<ImageItem> images = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is by result code first: picker results carry ImagePicker.RESULT_CODE_ITEMS,
        // while 6666 comes from the cancellation screen. Any other result code, including a
        // cancelled picker, does nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // ImageUtils.saveBitmap writes the chosen image to a new file, and that file,
                    // not the picked original, is uploaded and later deleted.
                    String newPath = ImageUtils.saveBitmap(ModInfoActivity.this, images.get(0).path);
                    updataToImage(new File(newPath));
                }
            }
        } else if (resultCode == 6666) {
            EventBean eventBean = new EventBean();
            eventBean.setSdkShangBao(true);
            eventBean.setFlag(3);
            eventBean.setDriverName(Constant.getDriverName());
            eventBean.setVehicleNumber(Constant.getVehicleNumber());
            EventBus.getDefault().post(eventBean);
            Constant.setVehicleNumber("");
            Constant.setDriverName("");

            JPushInterface.deleteAlias(this,101);
            JPushInterface.cleanTags(this,102);

            MyPreferenceManager.commitString("oldcode", MyPreferenceManager.getString("code", ""));
            MyPreferenceManager.commitString("token", "");
            MyPreferenceManager.commitString("code", "");
            MyPreferenceManager.commitString("deviceid", "");
            MyPreferenceManager.commitString("type", "");
            MyPreferenceManager.commitString("pay", "");
            MyPreferenceManager.commitString("balance", "");
            MyPreferenceManager.commitString("pushbean", "");

            Constant.setPhone("");
            MyPreferenceManager.commitLong("serviceId", 0);
            MyPreferenceManager.commitLong("terminalId", 0);
            MyPreferenceManager.commitLong("trackId", 0);

            finish();
        }


    }

    /**
     * Uploads the file as the multipart field "file", with the bearer token and device id from
     * preferences as headers. The response's "data" string is taken as the new image URL and
     * handed to submit, which keeps the loading indicator on until the profile update ends.
     */
    public void updataToImage(final File file) {
        loading(true);
        OkGo.<String>post(HttpPath.update)
                .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params("file", file)
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            String imageUrl = obj.getString("data");
                            // The local copy is deleted once the upload has succeeded and before
                            // the profile update, so it is removed even if submit fails.
                            if (file.isFile() && file.exists()) {
                                file.delete();
                            }
                            submit(imageUrl);
                        } catch (JSONException e) {
                            // Only the parse-failure path turns loading off here; on success,
                            // submit does it.
                            loading(false);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onTransformError(ErrorBean errorBean) {
                        toast(errorBean.msg);
                        loading(false);
                    }

                });
    }

    /**
     * Saves the uploaded URL as the profile's headImg. The avatar view changes only after the
     * server accepts the URL, and either outcome shows the server message and ends the loading
     * started in updataToImage.
     */
    private void submit(final String headImg) {
        HashMap<String, String> params = new HashMap<>();
        params.put("headImg", headImg);
        OkgoUtils.post(HttpPath.partyupdateMe, params, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                GlideUtils.loadImageView(ModInfoActivity.this, headImg, R.mipmap.default_person_icon, imgHead);
                toast(errorBean.msg);
                loading(false);
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
                loading(false);
            }
        });
    }

    /**
     * Left empty, so this screen applies no light-mode status bar change on top of the red colour
     * set in onCreate.
     */
    @Override
    public void StatusBarLightMode(Activity activity) {

    }
}
