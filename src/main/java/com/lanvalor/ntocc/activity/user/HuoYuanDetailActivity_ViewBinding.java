/*
 * Connects the detail activity's fields to the views of its layout and sends clicks on nine of
 * those views to the activity's single onClick method, using ButterKnife's helper calls. The
 * constructor looks up each view by resource id in a source view, casts it to the field's type and
 * stores it on the target. Clickable views also get a debouncing listener and are remembered in
 * this binding's own fields. unbind later clears the target's fields and removes those listeners,
 * so it must run after construction and at most once.
 */
package com.lanvalor.ntocc.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.ntocc.R;

/**
 * Holds the activity being bound plus each view that received a click listener, because those
 * listeners must be detached in unbind and two of those views (back, xieyi) have no field on the
 * activity to reach them through.
 */
public class HuoYuanDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as the sign that the
     * bindings were already cleared.
     */
    private HuoYuanDetailActivity target;

    /**
     * Each of these nine views carries a listener set in the constructor and is set back to null
     * in unbind.
     */
    private View llTimeView;
    private View layGoMapView;
    private View sureView;
    private View loadingQrImageView;
    private View unloadingQrImageView;
    private View layGoLoadinggoodView;
    private View layGoUnloadinggoodView;
    private View backView;
    private View xieyiView;

    /**
     * Binds against the activity's whole window by passing its decor view as the source, so the
     * content view must already be set or the required lookups fail.
     */
    @UiThread
    public HuoYuanDetailActivity_ViewBinding(HuoYuanDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: ButterKnife's Utils throws IllegalStateException naming the quoted
     * field when an id is missing from source or the view has the wrong class. A layout lacking
     * any of these ids therefore aborts the binding partway, with earlier fields already assigned.
     */
    @UiThread
    public HuoYuanDetailActivity_ViewBinding(final HuoYuanDetailActivity target, View source) {
        this.target = target;
        View view;

        target.danhao = Utils.findRequiredViewAsType(source, R.id.danhao, "field 'danhao'", TextView.class);
        target.zhuang = Utils.findRequiredViewAsType(source, R.id.zhuang, "field 'zhuang'", TextView.class);
        target.xie = Utils.findRequiredViewAsType(source, R.id.xie, "field 'xie'", TextView.class);

        target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
        target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
        target.huowu = Utils.findRequiredViewAsType(source, R.id.huowu, "field 'huowu'", TextView.class);
        target.xuqiu = Utils.findRequiredViewAsType(source, R.id.xuqiu, "field 'xuqiu'", TextView.class);
        target.weijie = Utils.findRequiredViewAsType(source, R.id.weijie, "field 'weijie'", TextView.class);
        target.zhong = Utils.findRequiredViewAsType(source, R.id.zhong, "field 'zhong'", TextView.class);
        target.dun = Utils.findRequiredViewAsType(source, R.id.dun, "field 'dun'", TextView.class);
        target.dunshu = Utils.findRequiredViewAsType(source, R.id.dunshu, "field 'dunshu'", TextView.class);
        target.yunfei = Utils.findRequiredViewAsType(source, R.id.yunfei, "field 'yunfei'", TextView.class);
        target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
        // Containers such as layyunfei and llNum are typed LinearLayout; the cast inside
        // findRequiredViewAsType fails if the layout declares another view class for that id.
        target.layyunfei = Utils.findRequiredViewAsType(source, R.id.lay_yunfei, "field 'layyunfei'", LinearLayout.class);
        target.juli = Utils.findRequiredViewAsType(source, R.id.juli, "field 'juli'", TextView.class);
        target.xinxi = Utils.findRequiredViewAsType(source, R.id.xinxi, "field 'xinxi'", TextView.class);
        target.zhuangTime = Utils.findRequiredViewAsType(source, R.id.zhuang_time, "field 'zhuangTime'", TextView.class);
        target.xieTime = Utils.findRequiredViewAsType(source, R.id.xie_time, "field 'xieTime'", TextView.class);
        target.fayun =  Utils.findRequiredViewAsType(source, R.id.fayun, "field 'fayun'", TextView.class);
        target.luhao = Utils.findRequiredViewAsType(source, R.id.luhao, "field 'luhao'", TextView.class);
        target.yunshu = Utils.findRequiredViewAsType(source, R.id.yunshu, "field 'yunshu'", TextView.class);

        target.tvBian = Utils.findRequiredViewAsType(source, R.id.tv_bian, "field 'tvBian'", TextView.class);
        target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
        target.llChe = Utils.findRequiredViewAsType(source, R.id.ll_che, "field 'llChe'", LinearLayout.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        // Views that are both a field and a click target are fetched once as plain Views, cast for
        // the field, then kept in a binding field. The quoted description names both uses, so an
        // error for a missing id reports either.
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
        target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        llTimeView = view;
        // The debouncing listener ignores further clicks, on this or any other ButterKnife
        // debouncing listener, until the main thread has run a posted re-enable step. Every
        // listener here forwards the clicked view to target.onClick, which must tell sources apart
        // by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The captured target is the final constructor parameter, not this.target, so a
                // listener that still fired after unbind would reach the activity; removing the
                // listeners in unbind prevents that.
                target.onClick(clickedView);
            }
        });
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
        target.etChe = Utils.findRequiredViewAsType(source, R.id.et_che, "field 'etChe'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);

        target.chengyun = Utils.findRequiredViewAsType(source, R.id.chengyun, "field 'chengyun'", TextView.class);
        target.quanLl = Utils.findRequiredViewAsType(source, R.id.quan_ll, "field 'quanLl'", LinearLayout.class);
        target.tvHuowu = Utils.findRequiredViewAsType(source, R.id.tv_huowu, "field 'tvHuowu'", TextView.class);
        target.huowuPrice = Utils.findRequiredViewAsType(source, R.id.huowu_price, "field 'huowuPrice'", TextView.class);
        target.tvToubao = Utils.findRequiredViewAsType(source, R.id.tv_toubao, "field 'tvToubao'", LinearLayout.class);
        target.toubaoPrice = Utils.findRequiredViewAsType(source, R.id.toubao_price, "field 'toubaoPrice'", TextView.class);

        //裝貨地點去地图
        view = Utils.findRequiredView(source, R.id.lay_go_map, "field 'layGoMap' and method 'onClick'");
        // castView checks the already-found view against LinearLayout and throws, naming layGoMap,
        // on a mismatch.
        target.layGoMap = Utils.castView(view, R.id.lay_go_map, "field 'layGoMap'", LinearLayout.class);

        layGoMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", LinearLayout.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        /**
         * 所屬車隊
         */
        target.txtGoodsuoshu = Utils.findRequiredViewAsType(source, R.id.txt_goodsuoshu, "field 'txtGoodsuoshu'", TextView.class);
        target.layGoodsuoshu = Utils.findRequiredViewAsType(source, R.id.lay_goodsuoshu, "field 'layGoodsuoshu'", LinearLayout.class);



        /**
         * 包装二维码 提货
         */
        view = Utils.findRequiredView(source, R.id.loadingQr_image, "field 'loadingQrImage' and method 'onClick'");
        // Both QR views are cast to ImageView, so the layout must declare an ImageView or a
        // subclass for these ids.
        target.loadingQrImage = Utils.castView(view, R.id.loadingQr_image, "field 'loadingQrImage'", ImageView.class);

        loadingQrImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        /**
         * 包装二维码 卸货
         */
        view = Utils.findRequiredView(source, R.id.unloadingQr_image, "field 'unloadingQrImage' and method 'onClick'");
        target.unloadingQrImage = Utils.castView(view, R.id.unloadingQr_image, "field 'unloadingQrImage'", ImageView.class);

        unloadingQrImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        /**
         * 提货 包装卸货 布局
         */
        target.layQr = Utils.findRequiredViewAsType(source, R.id.lay_qr, "field 'layQr'", LinearLayout.class);
        // Fetched without a cast, so viewQr is typed only as a View and any kind of view with that
        // id satisfies it.
        target.viewQr = Utils.findRequiredView(source, R.id.view_qr, "field 'viewQr'");

        /**
         * 提货图标
         */
        view = Utils.findRequiredView(source, R.id.lay_go_loadinggood, "field 'layGoLoadinggood' and method 'onClick'");
        target.layGoLoadinggood = Utils.castView(view, R.id.lay_go_loadinggood, "field 'layGoLoadinggood'", LinearLayout.class);

        layGoLoadinggoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.layLoadinggood = Utils.findRequiredViewAsType(source, R.id.lay_loadinggood, "field 'layLoadinggood'", LinearLayout.class);

        /**
         * 包装卸货
         */
        view = Utils.findRequiredView(source, R.id.lay_go_unloadinggood, "field 'layGoUnloadinggood' and method 'onClick'");
        target.layGoUnloadinggood = Utils.castView(view, R.id.lay_go_unloadinggood, "field 'layGoUnloadinggood'", LinearLayout.class);

        layGoUnloadinggoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.layUnloadinggood = Utils.findRequiredViewAsType(source, R.id.lay_unloadinggood, "field 'layUnloadinggood'", LinearLayout.class);

        target.imgGoLoadinggood = Utils.findRequiredViewAsType(source, R.id.img_go_loadinggood, "field 'imgGoLoadinggood'", ImageView.class);
        target.imgGoUnloadinggood = Utils.findRequiredViewAsType(source, R.id.img_go_unloadinggood, "field 'imgGoUnloadinggood'", ImageView.class);

        // checkXieyi gets no listener here, so only the separate xieyi view, not the checkbox,
        // forwards clicks to onClick.
        target.checkXieyi = Utils.findRequiredViewAsType(source, R.id.check_xieyi, "field 'checkXieyi'", CheckBox.class);
        // Bound only for its click; the activity has no field for it, so backView is the only
        // reference unbind can use to remove the listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Like back, this is a click-only binding whose sole reference is kept in xieyiView.
        view = Utils.findRequiredView(source, R.id.xieyi, "method 'onClick'");
        xieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });


    }

    /**
     * Must be called on the UI thread while the views still exist; a second call throws
     * IllegalStateException instead of silently doing nothing.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before clearing the field, so the guard and the null assignment
        // both happen before any view field is touched.
        HuoYuanDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first marks the binding as dead; if a later step threw, a retry would
        // still hit the guard.
        this.target = null;

        // Nulls every view field assigned in the constructor so the activity stops holding views
        // after unbind. Any field added to the constructor needs a matching line here.
        target.danhao = null;
        target.zhuang = null;
        target.xie = null;
        target.nick = null;
        target.tel = null;
        target.huowu = null;
        target.xuqiu = null;
        target.weijie = null;
        target.zhong = null;
        target.dun = null;
        target.dunshu = null;
        target.yunfei = null;
        target.tvYunfei = null;
        target.layyunfei = null;
        target.juli = null;
        target.xinxi = null;
        target.zhuangTime = null;
        target.xieTime = null;
        target.fayun = null;
        target.luhao =null;
        target.yunshu = null;

        target.tvBian = null;
        target.llNum = null;
        target.llChe = null;
        target.llPrice = null;
        target.llTime = null;
        target.etNum = null;
        target.etChe = null;
        target.etPrice = null;
        target.tvTime = null;

        target.chengyun = null;
        target.quanLl = null;
        target.tvHuowu = null;
        target.huowuPrice = null;
        target.tvToubao = null;
        target.toubaoPrice = null;
        target.layGoMap = null;

        target.sure = null;

        /**
         * 所屬車隊
         */
        target.txtGoodsuoshu = null;
        target.layGoodsuoshu = null;

        /**
         * 包装二维码
         */
        target.loadingQrImage = null;
        target.unloadingQrImage = null;

        /**
         * 提货 包装卸货 布局
         */
        target.layQr = null;
        target.viewQr = null;

        /**
         * 提货图标
         */

        target.layGoLoadinggood = null;
        target.layLoadinggood = null;

        /**
         * 包装卸货
         */
        target.layGoUnloadinggood = null;
        target.layUnloadinggood =null;

        target.imgGoLoadinggood = null;
        target.imgGoUnloadinggood = null;

        target.checkXieyi = null;

        // Listeners are detached explicitly because the anonymous listeners hold the activity.
        // Each of these nine fields is non-null here, since a constructor that returned normally
        // assigned all of them.
        llTimeView.setOnClickListener(null);
        llTimeView = null;

        layGoMapView.setOnClickListener(null);
        layGoMapView = null;

        sureView.setOnClickListener(null);
        sureView = null;

        loadingQrImageView.setOnClickListener(null);
        loadingQrImageView = null;

        unloadingQrImageView.setOnClickListener(null);
        unloadingQrImageView = null;

        layGoLoadinggoodView.setOnClickListener(null);
        layGoLoadinggoodView = null;

        layGoUnloadinggoodView.setOnClickListener(null);
        layGoUnloadinggoodView = null;

        backView.setOnClickListener(null);
        backView = null;

        xieyiView.setOnClickListener(null);
        xieyiView = null;
    }
}
