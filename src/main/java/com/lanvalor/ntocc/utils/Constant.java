package com.lanvalor.ntocc.utils;

/**
 * 全局状态（内存）
 */
public class Constant {

    //人脸SDK授权结果，授权校验不通过时保持 false
    public static boolean isFaceLicense = false;

    private static String branchCode = "";
    private static String defaultBeanchCode = "";
    private static String isLoginNeedSMS = "";
    private static String mobilePhone = "";
    private static String phone = "";
    private static String isTax = "";
    private static String elecSignType = "";
    private static String driverName = "";
    private static String vehicleNumber = "";
    private static String allAddressBean = "";

    //服务器地址（不带结尾斜杠）
    public static String getHttpUrl() {
        return System.getProperty("ntocc.server", "http://127.0.0.1:8090");
    }

    public static String getBranchCode() {
        return branchCode;
    }

    public static void setBranchCode(String branchCode) {
        Constant.branchCode = branchCode;
    }

    public static void setDefaultBeanchCode(String defaultBeanchCode) {
        Constant.defaultBeanchCode = defaultBeanchCode;
    }

    public static String getIsLoginNeedSMS() {
        return isLoginNeedSMS;
    }

    public static void setIsLoginNeedSMS(String isLoginNeedSMS) {
        Constant.isLoginNeedSMS = isLoginNeedSMS;
    }

    public static void setMobilePhone(String mobilePhone) {
        Constant.mobilePhone = mobilePhone;
    }

    public static String getPhone() {
        return phone;
    }

    public static void setPhone(String phone) {
        Constant.phone = phone;
    }

    public static String getIsTax() {
        return isTax;
    }

    public static void setIsTax(String isTax) {
        Constant.isTax = isTax;
    }

    public static void setElecSignType(String elecSignType) {
        Constant.elecSignType = elecSignType;
    }

    public static String getDriverName() {
        return driverName;
    }

    public static void setDriverName(String driverName) {
        Constant.driverName = driverName;
    }

    public static String getVehicleNumber() {
        return vehicleNumber;
    }

    public static void setVehicleNumber(String vehicleNumber) {
        Constant.vehicleNumber = vehicleNumber;
    }

    public static void setAllAddressBean(String allAddressBean) {
        Constant.allAddressBean = allAddressBean;
    }
}
