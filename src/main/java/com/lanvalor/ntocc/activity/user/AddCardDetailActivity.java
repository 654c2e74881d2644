/*
 * Lets the user enter a new bank card, or edit an existing one, and sends it to the server.
 * onCreate reads the extras "editCode", "flag" and "isDefault". When flag is 1, getBankDetail
 * loads the card and a later submit goes out as a PUT; any other value starts with an empty form
 * and submits a POST. The bank comes back from a search screen in onActivityResult and the account
 * type from a two-item picker. The card number can be filled by picking a photo, uploading it in
 * updataToImage and running the result through getOcr. All these callbacks share the fields that
 * submit and putSubmit finally read.
 */
package com.lanvalor.ntocc.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.bean.IdCardBean;
import com.lanvalor.ntocc.bean.OcrBean;
import com.lanvalor.ntocc.bean.PropertysBean;
import com.lanvalor.ntocc.bean.ProvinceModel;
import com.lanvalor.ntocc.imagepackutils.SelectDialog;
import com.lanvalor.ntocc.utils.AppUtils;
import com.lanvalor.ntocc.utils.Constant;
import com.lanvalor.ntocc.utils.ErrorBean;
import com.lanvalor.ntocc.utils.GsonUtil;
import com.lanvalor.ntocc.utils.HttpPath;
import com.lanvalor.ntocc.utils.ImageUtils;
import com.lanvalor.ntocc.utils.MyPreferenceManager;
import com.lanvalor.ntocc.utils.MySpecificationTextWatcher;
import com.lanvalor.ntocc.utils.MyStringCallback;
import com.lanvalor.ntocc.utils.MyStringTestback;
import com.lanvalor.ntocc.utils.OkgoUtils;
import com.lanvalor.ntocc.utils.Validation;
import com.lanvalor.ntocc.utils.yinhang;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One screen holds both the create and the edit flow; the flag field chooses between them at start
 * and again at submit.
 */
public class AddCardDetailActivity extends BaseActivity {

    @BindView(R.id.id_name)
    TextView idName;
    @BindView(R.id.style_text)
    TextView styleText;
    @BindView(R.id.idcard_num)
    EditText idcardNum;
    @BindView(R.id.idcard_name)
    EditText idcardName;
    @BindView(R.id.idcard_tel)
    EditText idcardTel;
    @BindView(R.id.kaihuhang)
    EditText kaihuhang;
    @BindView(R.id.submit)
    Button doSubmit;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    Intent intent;
    List<String> data = new ArrayList<>();
    /**
     * This is set together with shareText in both places that fill it. The non-empty shareText
     * check in onClick therefore means a bank was chosen before submit calls bankCode.replace.
     */
    String bankCode;
    private String bankAssociationNumber;
    String province;
    String city;
    String accountCity;
    String provinceCode;
    String cityCode;
    /**
     * The bank name shown in idName. It starts empty, so the submit check rejects the form until a
     * bank is picked or loaded.
     */
    private String shareText = "";
    /**
     * The account type label. It defaults to the personal label, so type "1" is sent unless the
     * picker or the loaded card changes it.
     */
    private String shareStyle = "个人账户";
    OptionsPickerView pvOptionsLx;
    /**
     * In showPickerView, the options1 index is used on both lisdata and optionsa1Items, so the two
     * lists must be in the same order.
     */
    private List<ProvinceModel> lisdata;
    private ArrayList<String> optionsa1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * The two labels offered by pvOptionsLx. The picker's selected index is looked up here.
     */
    private List<String> options1ItemsLx = new ArrayList<>();

    /**
     * The two message codes handled by areaHandler. Only MSG_LOAD_SUCCESS sets addressok to true.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    boolean addressok = false;

    private Thread mThread;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    /**
     * The card id from the intent. It is used in the detail URL and sent as "code" by putSubmit.
     */
    private String editCode;
    private int flag;
    /**
     * This is sent only by submit, on create. putSubmit does not send it.
     */
    private int isDefault;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_detail);
        ButterKnife.bind(this);
        // The type picker is built here, before any click, so a tap on ll_style finds pvOptionsLx
        // already set.
        initLxOptionsPicker();
        idcardNum.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("int", true, "", 32), idcardNum));
        //配置正则，限制输入框输入内容
        idcardName.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("", false, "", 255), idcardName));
        //配置正则，限制输入框输入内容
        kaihuhang.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("", false, "", 255), kaihuhang));
        areaHandler.sendEmptyMessage(MSG_LOAD_DATA);

        editCode = getIntent().getStringExtra("editCode");
        flag = getIntent().getIntExtra("flag", 0);
        isDefault = getIntent().getIntExtra("isDefault", 0);
        // getBankDetail fills the form asynchronously. The same flag value later sends the form
        // through putSubmit instead of submit.
        if (flag == 1) {
            // 编辑银行卡
            txtTitle.setText("编辑银行卡");
            getBankDetail();
        } else {
            //新增银行卡
            txtTitle.setText("新增银行卡");
        }
    }

    @OnClick({R.id.back, R.id.ll_kaihu, R.id.ll_style, R.id.submit, R.id.shibie})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // Raw field text is read here. Spaces are stripped only when the request
                // parameters are built.
                String account = idcardNum.getText().toString();
                String name = idcardName.getText().toString();
                String mobile = idcardTel.getText().toString();
                String bankNumber = kaihuhang.getText().toString();
                //客户输入的账号非法
                if (!TextUtils.equals("true", yinhang.luhmCheck(account))) {
                    toast("银行卡不符合规则");
                    return;
                }
                if (!Validation.isMobile(mobile)) {//验证手机号码
                    toast(R.string.login_check_account);
                    return;
                }
                if (TextUtils.isEmpty(shareText) || TextUtils.isEmpty(name) || TextUtils.isEmpty(bankNumber) || TextUtils.isEmpty(shareStyle)) {
                    toast("请完善信息");
                    return;
                }
                // The personal label maps to type "1", and every other label maps to "2".
                if ("个人账户".equals(shareStyle)) {
                    leixing = "1";
                } else {
                    leixing = "2";
                }
                // The button is disabled before the request goes out. Only the error callbacks
                // enable it again; on success the activity finishes.
                doSubmit.setClickable(false);
                loading(true);
                if (flag == 1) {
                    putSubmit(account, name, mobile, bankNumber, leixing);
                } else {
                    submit(account, name, mobile, bankNumber, leixing);
                }
                break;
            case R.id.shibie:
                photoDialog();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.ll_kaihu:
                // Request code 6663 is answered in onActivityResult only when the result code is
                // 3666, which carries bankCode and bankName.
                intent = new Intent(AddCardDetailActivity.this, AddCardDetailBankSearchActivity.class);
                startActivityForResult(intent, 6663);
                break;
            case R.id.ll_style:
                AppUtils.hideKeyBord(this);
                if (pvOptionsLx != null) {
                    pvOptionsLx.show();
                }
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler areaHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (mThread == null) {
                        mThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        mThread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    addressok = true;
                    break;
            }
        }
    };

    /**
     * The dialog is shown only while the activity is not finishing, but it is returned in either
     * case.
     */
    private SelectDialog showphoroDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Both choices limit the picker to one image and use REQUEST_CODE_SELECT. Only the first
     * choice adds the "TAKE" extra.
     */
    public void photoDialog() {
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        showphoroDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent = new Intent(AddCardDetailActivity.this, ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    case 1:
                        ImagePicker.getInstance().setSelectLimit(1);
                        startActivityForResult(new Intent(AddCardDetailActivity.this, ImageGridActivity.class), REQUEST_CODE_SELECT);
                        break;
                    default:
                        break;
                }
            }
        }, names);
    }

    public static final int REQUEST_CODE_SELECT = 100;
    ArrayList<ImageItem> images = null;
    String leixing;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The three checks are independent. RESULT_CODE_ITEMS with REQUEST_CODE_SELECT delivers the
        // picked images, and only the first one is uploaded.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // saveBitmap returns a path that is wrapped in a File for the upload.
                    // updataToImage deletes that file once the response has been parsed.
                    String imagePath = ImageUtils.saveBitmap(this, images.get(0).path);
                    updataToImage(new File(imagePath));
                }
            }
        }
        if (requestCode == 6663) {
            if (resultCode == 3666) {
                bankCode = data.getStringExtra("bankCode");
                shareText = data.getStringExtra("bankName");
                idName.setText(shareText);
            }
        }
        // Request 2225 with result 5222 sets only bankAssociationNumber; no visible field changes.
        if (requestCode == 2225) {
            if (resultCode == 5222) {
                bankAssociationNumber = data.getStringExtra("bankAssociationNumber");
            }
        }
    }

    /**
     * 图片上传
     *
     * @param file
     */
    public void updataToImage(final File file) {
        // Loading stays on through the OCR call, because only getOcr's callbacks, or a failure
        // here, turn it off.
        loading(true);
        PostRequest postRequest = OkGo.post(HttpPath.update)
                .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params("file", file);
        postRequest.execute(new MyStringCallback() {
            @Override
            public void onTransformSuccess(String bean) {
                try {
                    JSONObject jsonObject = new JSONObject(bean);
                    // The server's "data" string is passed on unchanged as the "image" parameter
                    // of the OCR request.
                    String data = jsonObject.getString("data");
                    AppUtils.fileDdelete(file);
                    getOcr(data);
                } catch (JSONException e) {
                    loading(false);
                    toast("解析失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast("图片上传失败");
                loading(false);
            }
        });
    }

  /*上传本地图片至OCR*/
  private void getOcr(String imageUrl) {
    // The request asks for the "ocrBankCard" type. A null body, an empty number or the text "无"
    // ("none") leaves the card field untouched.
    HashMap<String, String> params = new HashMap<>();
    params.put("image", imageUrl);
    params.put("ocrType", "ocrBankCard");
    OkgoUtils.get(HttpPath.OCR, params, new MyStringCallback() {
      @Override
      public void onTransformSuccess(String bean) {
        try {
          loading(false);
          JSONObject jsonObject = new JSONObject(bean);
          OcrBean ocrBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), OcrBean.class);
          if (ocrBean == null || ocrBean.getData() == null || TextUtils.isEmpty(ocrBean.getData().getBankCardNumber()) || "无".equals(ocrBean.getData().getBankCardNumber())) {
            return;
          }
          // The recognised number is set through setText, so it passes the card field's text
          // watcher like typed input.
          idcardNum.setText(ocrBean.getData().getBankCardNumber());
        } catch (JSONException e) {
          e.printStackTrace();
          loading(false);
          toast("解析失败");
        }
      }

      @Override
      public void onTransformError(ErrorBean errorBean) {
          loading(false);
      }
    });
  }

    /**
     * This method does not turn loading on, but both of its callbacks turn it off.
     */
    private void getBankDetail() {
        HashMap<String, String> params = new HashMap<>();
        OkgoUtils.get(HttpPath.search_card + "/" + editCode, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                try {
                    loading(false);
                    JSONObject jsonObject = new JSONObject(data);
                    // When the response has no "data" key, the form stays empty and no message is
                    // shown.
                    if (jsonObject.has("data")) {
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        Gson gson = new Gson();
                        IdCardBean.DataBean.RecordsBean dataBean = gson.fromJson(dataObj.toString(), IdCardBean.DataBean.RecordsBean.class);
                        idcardNum.setText(dataBean.getAccount());
                        idcardName.setText(dataBean.getName());
                        idcardTel.setText(dataBean.getMobile());
                        shareText = dataBean.getBankName();
                        bankCode = dataBean.getBankNo();
                        idName.setText(shareText);
                        province = dataBean.getProvince();
                        city = dataBean.getCity();
                        accountCity = dataBean.getAccountCity();
                        provinceCode = dataBean.getProvinceCode();
                        cityCode = dataBean.getCityCode();
                        bankAssociationNumber = dataBean.getBankAssociationNumber();
                        // Type 1 maps to the personal label, and every other value maps to the
                        // enterprise label. This is the reverse of the mapping used at submit.
                        if (dataBean.getType() == 1) {
                            shareStyle = "个人账户";
                        } else {
                            shareStyle = "企业账户";
                        }
                        styleText.setText(shareStyle);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    loading(false);
                    toast("解析失败");
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
            }
        });
    }

    /**
     * Spaces are stripped from the typed values; for example, "6222 0000 1111" is sent as
     * "622200001111". bankName is sent as stored, and cardType is always "DC". On success the
     * activity finishes; on error the button is enabled again.
     */
    private void submit(String account, String name, String mobile, String bankNumber, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name.replace(" ", ""));
        params.put("mobile", mobile.replace(" ", ""));
        params.put("account", account.replace(" ", ""));
        params.put("bankName", shareText);
        params.put("bankNumber", bankNumber.replaceAll(" ", ""));
        params.put("type", type.replace(" ", ""));
        params.put("isDefault", isDefault+"");
        params.put("bankNo", bankCode.replace(" ", ""));
        params.put("cardType", "DC");
        params.put("provinceCode", provinceCode);
        params.put("province", province);
        params.put("accountCity", accountCity);
        params.put("bankAssociationNumber", bankAssociationNumber);
        OkgoUtils.post(HttpPath.search_card, params, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                toast(errorBean.msg);
                loading(false);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
                loading(false);
                doSubmit.setClickable(true);

            }
        });
    }

    /**
     * This sends the same fields as submit, plus "code" set to editCode and without "isDefault",
     * using PUT on the same path.
     */
    private void putSubmit(String account, String name, String mobile, String bankNumber, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name.replace(" ", ""));
        params.put("mobile", mobile.replace(" ", ""));
        params.put("account", account.replace(" ", ""));
        params.put("bankNumber", bankNumber.replaceAll(" ", ""));
        params.put("bankName", shareText);
        params.put("province", province);
        params.put("type", type.replace(" ", ""));
        params.put("accountCity", accountCity);
        params.put("bankNo", bankCode.replace(" ", ""));
        params.put("cardType", "DC");
        params.put("provinceCode", provinceCode);
        params.put("code", editCode);
        params.put("bankAssociationNumber", bankAssociationNumber);
        OkgoUtils.put(HttpPath.search_card, params, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                toast(errorBean.msg);
                loading(false);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
                loading(false);
                doSubmit.setClickable(true);
            }
        });
    }


    /**
     * This is a two-level picker. A selection stores province, provinceCode from lisdata at the
     * same index, and city. accountCity is the two names joined, so province "A" and city "B" give
     * "AB".
     */
    private void showPickerView() {
        // 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = optionsa1Items.get(options1);
                provinceCode = lisdata.get(options1).getCode();
                city = options2Items.get(options1).get(option2);
                accountCity = optionsa1Items.get(options1) + options2Items.get(options1).get(option2);
            }
        })
                .setTitleText("开户城市")
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        //设置二级联动效果
        pvOptions.setPicker(optionsa1Items, options2Items);
        pvOptions.show();
    }


    /**
     * The raw response is passed to Constant.setAllAddressBean. A failure is only logged and the
     * user is not told.
     */
    private void getAddress() {
        HashMap<String, String> params = new HashMap<>();
        OkgoUtils.get(HttpPath.AreaProvince, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                Constant.setAllAddressBean(data);
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                Log.e("errorBean", errorBean.toString());
            }
        });
    }

    /**
     * The picker writes the chosen label both to shareStyle and to styleText. onClick reads
     * shareStyle to decide the submitted type.
     */
    public void initLxOptionsPicker() {
        //选项选择器
        options1ItemsLx.add("个人账户");
        options1ItemsLx.add("企业账户");
        pvOptionsLx = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                String msg = options1ItemsLx.get(options1);
                shareStyle = msg;
                styleText.setText(msg);

            }
        })

                .setTitleText("账户类型")
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvOptionsLx.setPicker(options1ItemsLx);//一级选择器
    }
}
