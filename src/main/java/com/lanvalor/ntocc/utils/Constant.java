/*
 * Holds app-wide values behind static accessors. Most getter and setter pairs read and write
 * SharedPreferences through MyPreferenceManager under a "constant_" key. A few setters keep their
 * value only in a static field, and getHttpUrl gives the server root from a system property.
 */
package com.lanvalor.ntocc.utils;

/**
 * 全局状态：登录时写入、之后各页读取的值存在 SharedPreferences 里，
 * 应用重启后带着 token 直接进首页时仍在
 */
public class Constant {

    //人脸SDK授权结果，授权校验不通过时保持 false
    public static boolean isFaceLicense = false;

    //只写入、不读取的值留在内存
    private static String defaultBeanchCode = "";
    private static String mobilePhone = "";
    private static String elecSignType = "";
    private static String allAddressBean = "";

    //服务器地址（不带结尾斜杠）
    public static String getHttpUrl() {
        // The property is read on every call, but HttpPath.BASE copies it once when HttpPath
        // loads, so it must be set before that class is first used.
        return System.getProperty("ntocc.server", "http://127.0.0.1:8090");
    }

    private static String get(String key) {
        // The key "branchCode" is stored as "constant_branchCode"; a missing entry reads as the
        // empty string rather than null.
        return MyPreferenceManager.getString("constant_" + key, "");
    }

    private static void set(String key, String value) {
        MyPreferenceManager.commitString("constant_" + key, value);
    }

    public static String getBranchCode() {
        return get("branchCode");
    }

    public static void setBranchCode(String branchCode) {
        set("branchCode", branchCode);
    }

    public static void setDefaultBeanchCode(String defaultBeanchCode) {
        Constant.defaultBeanchCode = defaultBeanchCode;
    }

    /**
     * Returns the stored string as is, empty if login never wrote it; callers compare the text
     * themselves.
     */
    public static String getIsLoginNeedSMS() {
        return get("isLoginNeedSMS");
    }

    public static void setIsLoginNeedSMS(String isLoginNeedSMS) {
        set("isLoginNeedSMS", isLoginNeedSMS);
    }

    public static void setMobilePhone(String mobilePhone) {
        Constant.mobilePhone = mobilePhone;
    }

    public static String getPhone() {
        return get("phone");
    }

    public static void setPhone(String phone) {
        set("phone", phone);
    }

    public static String getIsTax() {
        return get("isTax");
    }

    public static void setIsTax(String isTax) {
        set("isTax", isTax);
    }

    public static void setElecSignType(String elecSignType) {
        Constant.elecSignType = elecSignType;
    }

    public static String getDriverName() {
        return get("driverName");
    }

    public static void setDriverName(String driverName) {
        set("driverName", driverName);
    }

    public static String getVehicleNumber() {
        return get("vehicleNumber");
    }

    public static void setVehicleNumber(String vehicleNumber) {
        set("vehicleNumber", vehicleNumber);
    }

    public static void setAllAddressBean(String allAddressBean) {
        Constant.allAddressBean = allAddressBean;
    }
}
