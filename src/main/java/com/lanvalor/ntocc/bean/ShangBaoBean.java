/*
 * Record of one provincial platform SDK call's result, built through setters and then serialized
 * with fastjson. fastjson reads the getters, so each field needs a public getter to appear in the
 * output.
 */
package com.lanvalor.ntocc.bean;

/**
 * 省平台SDK调用结果上报（AppSendLocation，fastjson 序列化）
 */
public class ShangBaoBean {

    private String shippingNoteNumber;
    private String errorMsg;
    /**
     * errorCode is a String and errorMsg holds the text, so the SDK's code goes through unchanged.
     */
    private String errorCode;
    /**
     * stage and status are primitive ints that default to 0 when never set, so a 0 in the output
     * may mean the setter was never called.
     */
    private int stage;
    private int status;
    /**
     * Driver name and license number travel with each result, so the record can be tied to a
     * driver and vehicle without looking up the waybill.
     */
    private String driverName;
    private String licenseNumber;
    /**
     * Set by the caller.
     */
    private String appType;

    public String getShippingNoteNumber() {
        return shippingNoteNumber;
    }

    public void setShippingNoteNumber(String shippingNoteNumber) {
        this.shippingNoteNumber = shippingNoteNumber;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }
}
