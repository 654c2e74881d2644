/*
 * Response shape for the personal center, with identity, vehicle license, balance, tax and signing
 * settings, mapping ids and two int statuses.
 */
package com.lanvalor.ntocc.bean;

/**
 * 个人中心信息（me_center）
 */
public class UserInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String name;
        private String vehicleLicense;
        /**
         * balance is a String, so parse it before doing arithmetic, or show it as is.
         */
        private String balance;
        private String isTax;
        private String elecSignType;
        private String taxPlatform;
        private String reportPlatform;
        /**
         * amapSid, amapTid and amapTrid are kept together as three Strings.
         */
        private String amapSid;
        private String amapTid;
        private String amapTrid;
        /**
         * authStatus and merchSign are primitive ints that default to 0 when the key is absent.
         */
        private int authStatus;
        private int merchSign;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getVehicleLicense() {
            return vehicleLicense;
        }

        public String getBalance() {
            return balance;
        }

        public String getIsTax() {
            return isTax;
        }

        public String getElecSignType() {
            return elecSignType;
        }

        public String getTaxPlatform() {
            return taxPlatform;
        }

        public String getReportPlatform() {
            return reportPlatform;
        }

        public String getAmapSid() {
            return amapSid;
        }

        public String getAmapTid() {
            return amapTid;
        }

        public String getAmapTrid() {
            return amapTrid;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public int getMerchSign() {
            return merchSign;
        }
    }
}
