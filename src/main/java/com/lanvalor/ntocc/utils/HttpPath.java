/*
 * Endpoint URLs as static constants, each one BASE plus a path. BASE is built once when the class
 * loads, from Constant.getHttpUrl() followed by "/api". Every constant therefore shares one host
 * and port, and a later change to the ntocc.server property does not reach these strings.
 */
package com.lanvalor.ntocc.utils;

/**
 * 接口地址，全部建立在 Constant.getHttpUrl() 之上
 */
public class HttpPath {

    public static final String BASE = Constant.getHttpUrl() + "/api";

    /*登录、注册、账号*/
    public static final String PartyGroupGetDefault = BASE + "/party-group/default";
    public static final String xiaoyan = BASE + "/party/phone-check";
    public static final String captcha = BASE + "/captcha/image";
    /**
     * SmsCode posts here with phone, imageCode and partyGroupCode after the image-code dialog is
     * confirmed.
     */
    public static final String getMobileResetSms = BASE + "/sms/mobile-reset";
    public static final String login_token = BASE + "/oauth/token";
    /**
     * RegisterActivity posts phone, verifyCode, password, name, driverType and partyGroupCode
     * here.
     */
    public static final String register = BASE + "/party/register";
    /**
     * ForgetActivity posts its photo fields plus phone, verifyCode and password here.
     */
    public static final String forget = BASE + "/party/reset-password";
    public static final String me_center = BASE + "/me";
    public static final String partyupdateMe = BASE + "/party/update-me";
    public static final String mod_tel = BASE + "/party/mod-phone";
    /**
     * ModPassActivity sends oldPassword and newPassword here.
     */
    public static final String mod_pass = BASE + "/party/mod-password";
    /**
     * PartyBye and PartyByeDo differ only in path, /party/bye-check against /party/bye.
     */
    public static final String PartyBye = BASE + "/party/bye-check";
    public static final String PartyByeDo = BASE + "/party/bye";

    /*文件、识别*/
    public static final String update = BASE + "/file/upload";
    public static final String OCR = BASE + "/ocr";

    /*银行卡、钱包*/
    public static final String search_card = BASE + "/bank-card";
    public static final String card_list = BASE + "/bank-card/mine";
    public static final String bank_list = BASE + "/bank/list";
    public static final String AreaProvince = BASE + "/area/province";
    public static final String withdraw = BASE + "/wallet/withdraw";
    public static final String withdraw_record = BASE + "/wallet/withdrawals";
    public static final String transaction_record = BASE + "/wallet/transactions";

    /*车辆*/
    public static final String bus_vehicle = BASE + "/vehicle";
    public static final String BindVehicleByQrCode = BASE + "/vehicle/bind-by-qrcode";
    public static final String mine_siji = BASE + "/vehicle/mine";
    public static final String bus_bang = BASE + "/vehicle/bind";
    public static final String bus_dongjie = BASE + "/vehicle/freeze";
    public static final String driver_jiedong = BASE + "/vehicle/unfreeze";
    /**
     * bus_dlt is the same string as bus_vehicle, so the two constants always give one URL.
     */
    public static final String bus_dlt = BASE + "/vehicle";
    public static final String route_apply = BASE + "/vehicle-request";

    /*认证*/
    public static final String form_config = BASE + "/form-config";
    public static final String driver_auth = BASE + "/driver/certify";
    public static final String driver_add = BASE + "/driver/add";
    public static final String team_auth = BASE + "/fleet/certify";

    /*货源、运单*/
    public static final String hy_list = BASE + "/main-order/list";
    /**
     * hy_detail is the bare /main-order path, while hy_list adds /list to it.
     */
    public static final String hy_detail = BASE + "/main-order";
    public static final String du = BASE + "/order/accept";
    public static final String du_item = BASE + "/order/batch-accept";
    public static final String du_drive = BASE + "/order/quote";
    public static final String item_drive = BASE + "/order/batch-quote";
    public static final String yundan_list = BASE + "/order-detail/mine";
    /**
     * TakeOrderAndLoadVerify extends TakeOrderAndLoad's path with /verify.
     */
    public static final String TakeOrderAndLoadVerify = BASE + "/order/take-and-load/verify";
    public static final String GetOrderDetailCode = BASE + "/order-detail/by-main-order";
    public static final String TakeOrderAndLoad = BASE + "/order/take-and-load";
    public static final String yundan_zhaung = BASE + "/order-detail/load";
    public static final String yundan_xie = BASE + "/order-detail/unload";
    public static final String driververifyIdentityOnOff = BASE + "/driver/verify-identity/switch";
    /**
     * The three verify-identity constants share one prefix; the switch and img variants each add
     * one segment.
     */
    public static final String driververifyIdentity = BASE + "/driver/verify-identity";
    public static final String driververifyIdentityImg = BASE + "/driver/verify-identity/img";
    public static final String MerchPreapply = BASE + "/merch/preapply";
    public static final String AcceptVehicleCollectionLog = BASE + "/accept-vehicle-collection/log";

    /*省平台定位上报*/
    public static final String getAppSDK = BASE + "/location/app-sdk";
    public static final String hasShippingOrder = BASE + "/location/has-shipping-order";
    public static final String AppSendLocation = BASE + "/location/app-send";

    /*维修站*/
    public static final String repair_station = BASE + "/repair-station/list";
}
