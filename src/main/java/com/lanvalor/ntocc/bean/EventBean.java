/*
 * Event object carried over EventBus. The sender fills only the fields for its case through
 * setters, and receivers read flag, the booleans or the attached push message to decide what to
 * do.
 */
package com.lanvalor.ntocc.bean;

/**
 * EventBus 事件
 */
public class EventBean {

    /**
     * An int that defaults to 0 when not set, so a receiver cannot tell an unset flag from an
     * explicit 0.
     */
    private int flag;
    /**
     * Defaults to false. Together with driverName, vehicleNumber and shippingNoteNumber, it
     * carries the details of a report to the provincial platform.
     */
    private boolean sdkShangBao;
    private String driverName;
    private String vehicleNumber;
    private String shippingNoteNumber;
    private boolean inapp;
    private boolean login;
    private boolean order;
    private boolean push;
    private boolean readmessage;
    /**
     * Attached when the event carries a push notification; it stays null otherwise, so readers
     * should check isPush or null first.
     */
    private PushMessageBean pushMessageBean;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isSdkShangBao() {
        return sdkShangBao;
    }

    public void setSdkShangBao(boolean sdkShangBao) {
        this.sdkShangBao = sdkShangBao;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getShippingNoteNumber() {
        return shippingNoteNumber;
    }

    public void setShippingNoteNumber(String shippingNoteNumber) {
        this.shippingNoteNumber = shippingNoteNumber;
    }

    public void setInapp(boolean inapp) {
        this.inapp = inapp;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public void setOrder(boolean order) {
        this.order = order;
    }

    public boolean isPush() {
        return push;
    }

    public void setPush(boolean push) {
        this.push = push;
    }

    public void setReadmessage(boolean readmessage) {
        this.readmessage = readmessage;
    }

    public PushMessageBean getPushMessageBean() {
        return pushMessageBean;
    }

    public void setPushMessageBean(PushMessageBean pushMessageBean) {
        this.pushMessageBean = pushMessageBean;
    }
}
