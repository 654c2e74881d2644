/*
 * Response shape for a bank card OCR result; only the card number under data is mapped.
 */
package com.lanvalor.ntocc.bean;

/**
 * 银行卡识别结果（OCR）
 */
public class OcrBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String bankCardNumber;

        public String getBankCardNumber() {
            return bankCardNumber;
        }
    }
}
