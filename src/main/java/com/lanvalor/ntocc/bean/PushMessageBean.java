/*
 * Message parsed from a push notification's extras, with content holding the notification text.
 */
package com.lanvalor.ntocc.bean;

/**
 * 推送消息（extras 解析，content 为通知内容）
 */
public class PushMessageBean {

    /**
     * type is a String, and the code that reads the message decides by it what to do.
     */
    private String type;
    private String shippingNoteNumber;
    private String pushTime;
    /**
     * Filled from the notification itself rather than from the extras, so it is set separately
     * after parsing.
     */
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShippingNoteNumber() {
        return shippingNoteNumber;
    }

    public void setShippingNoteNumber(String shippingNoteNumber) {
        this.shippingNoteNumber = shippingNoteNumber;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
