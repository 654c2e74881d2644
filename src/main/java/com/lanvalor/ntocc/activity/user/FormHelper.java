/*
 * Drives the shared parts of several form screens. The host registers rows in onCreate, each
 * binding one submitted field name to its views, an optional required marker and a kind: text,
 * date, option, photo or check pair. click opens the date picker, option picker or photo source
 * dialog for a registered view id and writes the choice back into the row, and onResult uploads
 * the picked image and stores the returned address. loadConfig and must decide which rows are
 * required, checkRequired validates them in registration order, and params, fill and send turn row
 * values into a request or back into views.
 */
package com.lanvalor.ntocc.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.base.BaseActivity;
import com.lanvalor.ntocc.imagepackutils.SelectDialog;
import com.lanvalor.ntocc.utils.AppUtils;
import com.lanvalor.ntocc.utils.ErrorBean;
import com.lanvalor.ntocc.utils.HttpPath;
import com.lanvalor.ntocc.utils.ImageUtils;
import com.lanvalor.ntocc.utils.MyPreferenceManager;
import com.lanvalor.ntocc.utils.MyStringCallback;
import com.lanvalor.ntocc.utils.MyStringTestback;
import com.lanvalor.ntocc.utils.OkgoUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 认证 / 车辆 / 用车申请表单（及忘记密码的证件照）的公共部分：每一行（视图 → 提交的字段名）、日期与选项选择、
 * 拍照或相册选图并上传、按服务端表单配置（form_config）显示必填标记、必填检查、收集参数、回填。
 * 界面在 onCreate 里登记行，onClick 先交给 click()，onActivityResult 交给 onResult()。
 */
public class FormHelper {
    /**
     * Option lists for option(); the picker shows them in this order, and the chosen text itself
     * is submitted, not its index.
     */
    static final String[] COLORS = {"黄色", "蓝色", "黄绿色", "绿色", "白色", "黑色", "其他"};
    static final String[] VEHICLE_TYPES = {"重型半挂牵引车", "重型厢式货车", "重型仓栅式货车", "重型自卸货车", "重型罐式货车", "中型厢式货车", "轻型厢式货车", "其他"};
    static final String[] ENERGY_TYPES = {"汽油", "柴油", "电", "混合油", "天然气", "液化石油气", "其他"};
    static final String[] DRIVING_TYPES = {"A1", "A2", "A3", "B1", "B2", "C1", "C2"};
    static final String[] PLACES = {"北京市", "天津市", "河北省", "山西省", "内蒙古自治区", "辽宁省", "吉林省", "黑龙江省",
            "上海市", "江苏省", "浙江省", "安徽省", "福建省", "江西省", "山东省", "河南省", "湖北省", "湖南省", "广东省",
            "广西壮族自治区", "海南省", "重庆市", "四川省", "贵州省", "云南省", "西藏自治区", "陕西省", "甘肃省", "青海省",
            "宁夏回族自治区", "新疆维吾尔自治区"};
    //长期有效的证件，到期日提交此值
    static final String LONG_TERM = "长期";
    /**
     * Every photo row shares this code, so photoRow, not the request code, tells onResult which
     * row the image belongs to.
     */
    static final int REQUEST_PHOTO = 100;
    private static final int EDIT = 0, DATE = 1, OPTION = 2, PHOTO = 3, CHECK = 4;

    /**
     * One registered field. must means required whatever the server config says, required is the
     * flag checkRequired actually uses, and value holds the picked date, option text or uploaded
     * address.
     */
    private static class Row {
        int kind;
        String field, label, value;
        TextView[] views;
        TextView logo;
        CheckBox yes, no;
        String[] items;
        boolean must, required;

        String value() {
            if (kind == EDIT) {
                //多个输入框（长*宽*高）时全部填写才算有值
                StringBuilder sb = new StringBuilder();
                for (TextView v : views) {
                    String s = v.getText().toString().trim();
                    // For a row of three inputs holding "12", "2.5" and "3" the result is
                    // "12*2.5*3"; if any one input is blank the whole row counts as empty.
                    if (s.isEmpty()) return "";
                    sb.append(sb.length() > 0 ? "*" : "").append(s);
                }
                return sb.toString();
            }
            if (kind == CHECK) {
                // A ticked yes gives items[0]. Otherwise a row without a no box gives items[1], so
                // it is never empty, while a row with a no box gives items[1] only when no is
                // ticked and "" when neither is.
                return yes.isChecked() ? items[0] : (no == null || no.isChecked()) ? items[1] : "";
            }
            // A ticked long-term box overrides any stored date; the stored value is kept but not
            // submitted.
            if (yes != null && yes.isChecked()) return LONG_TERM;
            return value == null ? "" : value;
        }

        void set(String v) {
            if (kind == EDIT) {
                // Splitting reverses value(): "12*2.5*3" fills three inputs. With fewer parts than
                // views the extra views keep their text, and a single-view row gets v including
                // any asterisks.
                String[] parts = views.length > 1 ? v.split("\\*") : new String[]{v};
                for (int i = 0; i < views.length && i < parts.length; i++) views[i].setText(parts[i]);
            } else if (kind == CHECK) {
                yes.setChecked(v.equals(items[0]));
                if (no != null) no.setChecked(v.equals(items[1]));
            } else if (yes != null && LONG_TERM.equals(v)) {
                yes.setChecked(true);
            } else {
                value = v;
                // A photo row keeps the uploaded address in value but only shows "已上传".
                views[0].setText(kind == PHOTO ? "已上传" : v);
            }
        }
    }

    private final BaseActivity act;
    /**
     * Keyed by field name in registration order, which fixes the order of checkRequired prompts;
     * registering the same field twice replaces the earlier row.
     */
    private final LinkedHashMap<String, Row> rows = new LinkedHashMap<>();
    private final HashMap<Integer, Row> clicks = new HashMap<>();
    //正在选图的行
    private Row photoRow;

    public FormHelper(BaseActivity act) {
        this.act = act;
    }

    /**
     * A null label falls back to the field name in prompts, and clickId 0 means the row is not
     * clickable. The logo starts hidden until must or loadConfig shows it.
     */
    private Row add(int kind, int clickId, String field, String label, TextView logo, TextView... views) {
        Row r = new Row();
        r.kind = kind;
        r.field = field;
        r.label = label == null ? field : label;
        r.logo = logo;
        r.views = views;
        rows.put(field, r);
        if (clickId != 0) clicks.put(clickId, r);
        if (logo != null) logo.setVisibility(View.GONE);
        return r;
    }

    /** 输入框；多个输入框时以 * 连接提交 */
    void edit(String field, String label, TextView logo, TextView... views) {
        add(EDIT, 0, field, label, logo, views);
    }

    /** 点击 clickId 弹出日期选择（yyyy-MM-dd），显示在 view */
    void date(int clickId, TextView view, String field, String label, TextView logo) {
        add(DATE, clickId, field, label, logo, view);
    }

    /** 点击 clickId 弹出选项选择，显示在 view */
    void option(int clickId, TextView view, String field, String label, TextView logo, String[] items) {
        add(OPTION, clickId, field, label, logo, view).items = items;
    }

    /** 点击 clickId 拍照或从相册选一张图上传，保存返回的地址，view 显示“已上传” */
    public void photo(int clickId, TextView view, String field, String label, TextView logo) {
        add(PHOTO, clickId, field, label, logo, view);
    }

    /** 一对互斥勾选框（yes 提交 yesValue，no 提交 noValue）；no 为空时未勾选即提交 noValue */
    void check(final CheckBox yes, final CheckBox no, String field, String label, TextView logo, String yesValue, String noValue) {
        Row r = add(CHECK, 0, field, label, logo);
        r.yes = yes;
        r.no = no;
        r.items = new String[]{yesValue, noValue};
        if (no != null) {
            CompoundButton.OnCheckedChangeListener l = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton b, boolean checked) {
                    // Only a tick unticks the other box; unticking leaves both unticked, which
                    // reads as "".
                    if (checked) (b == yes ? no : yes).setChecked(false);
                }
            };
            yes.setOnCheckedChangeListener(l);
            no.setOnCheckedChangeListener(l);
        }
    }

    /** 日期行勾选“长期”时提交“长期” */
    void longTerm(String field, CheckBox box) {
        // The date row for field must already be registered, otherwise rows.get returns null and
        // this throws NullPointerException.
        rows.get(field).yes = box;
    }

    /** 点击 clickId 时把焦点给该字段的输入框 */
    void tap(int clickId, String field) {
        clicks.put(clickId, rows.get(field));
    }

    /** 无论表单配置如何都必填的字段，并显示其必填标记 */
    void must(String... fields) {
        for (String f : fields) {
            Row r = rows.get(f);
            r.must = r.required = true;
            if (r.logo != null) r.logo.setVisibility(View.VISIBLE);
        }
    }

    /** 取服务端表单配置 {字段名: "1" 必填 | "0"}，据此显示必填标记 */
    void loadConfig(String formType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("formType", formType);
        OkgoUtils.get(HttpPath.form_config, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                JSONObject data = null;
                try {
                    data = new JSONObject(response).optJSONObject("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (data == null) return;
                for (Row r : rows.values()) {
                    // A field missing from the config reads as "" and is not required unless must
                    // is set. If data is absent or the response is not JSON, the flags are left as
                    // they were.
                    r.required = r.must || "1".equals(data.optString(r.field));
                    if (r.logo != null) r.logo.setVisibility(r.required ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onTransformError(ErrorBean error) {
                act.toast(error.msg);
            }
        });
    }

    /** 处理登记过的点击，返回是否已处理 */
    public boolean click(int id) {
        final Row r = clicks.get(id);
        if (r == null) return false;
        if (r.kind == EDIT) {
            r.views[0].requestFocus();
            return true;
        }
        AppUtils.hideKeyBord(act);
        ViewGroup decor = (ViewGroup) act.getWindow().getDecorView().findViewById(android.R.id.content);
        if (r.kind == DATE) {
            new TimePickerBuilder(act, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // A picked date unticks the long-term box; otherwise value() would keep
                    // returning "长期" instead of the date.
                    if (r.yes != null) r.yes.setChecked(false);
                    r.set(new SimpleDateFormat("yyyy-MM-dd").format(date));
                }
            }).setType(new boolean[]{true, true, true, false, false, false})// 显示年月日
                    .setDecorView(decor)
                    .build().show();
        } else if (r.kind == OPTION) {
            OptionsPickerView picker = new OptionsPickerBuilder(act, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes items, so picking the fourth entry of DRIVING_TYPES stores
                    // and submits "B1".
                    r.set(r.items[options1]);
                }
            }).setTitleText(r.label).setDecorView(decor).build();
            picker.setPicker(Arrays.asList(r.items));
            picker.show();
        } else if (r.kind == PHOTO) {
            photoRow = r;
            SelectDialog dialog = new SelectDialog(act, R.style.transparentFrameWindowStyle, new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ImagePicker.getInstance().setSelectLimit(1);
                    Intent intent = new Intent(act, ImageGridActivity.class);
                    // Item 0 of the dialog list is "拍照", which asks the picker to open the camera,
                    // while "相册" opens the gallery; both are limited to one image.
                    if (position == 0) {
                        intent.putExtra("TAKE", true);
                    }
                    act.startActivityForResult(intent, REQUEST_PHOTO);
                }
            }, Arrays.asList("拍照", "相册"));
            if (!act.isFinishing()) {
                dialog.show();
            }
        }
        return true;
    }

    /** 选图结果：上传到 HttpPath.update */
    public void onResult(int requestCode, int resultCode, Intent data) {
        // Ignores cancelled picks, other request codes and results that arrive before any photo
        // row was clicked.
        if (resultCode != ImagePicker.RESULT_CODE_ITEMS || requestCode != REQUEST_PHOTO || data == null || photoRow == null) return;
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        if (images == null || images.isEmpty()) return;
        final Row r = photoRow;
        final String path = images.get(0).path;
        //压缩后的副本，上传后删除（图片无法解码时即原图，不删）
        final File file = new File(ImageUtils.saveBitmap(act, path));
        act.loading(true);
        OkGo.<String>post(HttpPath.update)
                .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params("file", file)
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String response) {
                        act.loading(false);
                        // Only the compressed copy is removed; when compression fell back to the
                        // original path, the user's image is kept.
                        if (!file.getPath().equals(path)) {
                            file.delete();
                        }
                        try {
                            // The server's "data" string becomes the row value that params later
                            // sends. A response without it leaves the row unchanged and shows a
                            // parse failure.
                            r.set(new JSONObject(response).getString("data"));
                        } catch (JSONException e) {
                            act.toast("解析失败");
                        }
                    }

                    @Override
                    public void onTransformError(ErrorBean error) {
                        act.loading(false);
                        act.toast(error.msg);
                    }
                });
    }

    /** 必填检查，缺的第一项提示出来 */
    boolean checkRequired() {
        for (Row r : rows.values()) {
            if (r.required && TextUtils.isEmpty(r.value())) {
                // The prompt wording follows the row kind: an empty name row gives "请填写姓名", a
                // photo row "请上传…", and date, option and check rows "请选择…". Only the first missing
                // row is reported.
                act.toast((r.kind == EDIT ? "请填写" : r.kind == PHOTO ? "请上传" : "请选择") + r.label);
                return false;
            }
        }
        return true;
    }

    String value(String field) {
        return rows.get(field).value();
    }

    /** 所有有值的字段 */
    public HashMap<String, String> params() {
        HashMap<String, String> params = new HashMap<>();
        for (Row r : rows.values()) {
            String v = r.value();
            // Empty rows are left out rather than sent as blanks; long-term rows send "长期", and
            // check rows without a no box always send a value.
            if (!v.isEmpty()) params.put(r.field, v);
        }
        return params;
    }

    /** 用服务端返回的对象回填同名字段 */
    void fill(JSONObject data) {
        for (Iterator<String> it = data.keys(); it.hasNext(); ) {
            String key = it.next();
            Row r = rows.get(key);
            String v = data.optString(key);
            // Skips keys with no row, JSON nulls (which optString would turn into the text "null")
            // and empty strings, so existing input is kept for those fields.
            if (r != null && !data.isNull(key) && !v.isEmpty()) r.set(v);
        }
    }

    /** 提交（put 为 true 时用 PUT），成功提示并关闭界面 */
    void send(String url, HashMap<String, String> params, boolean put) {
        act.loading(true);
        MyStringTestback callback = new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                act.loading(false);
                act.toast(bean.msg);
                act.finishMe();
            }

            @Override
            public void onTransformError(ErrorBean error) {
                act.loading(false);
                act.toast(error.msg);
            }
        };
        if (put) {
            OkgoUtils.put(url, params, callback);
        } else {
            OkgoUtils.post(url, params, callback);
        }
    }
}
