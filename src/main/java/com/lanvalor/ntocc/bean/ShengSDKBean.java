/*
 * Response shape for the provincial platform SDK settings: whether to report, plus the app
 * credentials, the sender code and the environment.
 */
package com.lanvalor.ntocc.bean;

/**
 * 省平台SDK认证参数（getAppSDK）
 */
public class ShengSDKBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A String flag, not a boolean, so callers compare its text, and null compares unequal.
         */
        private String isReport;
        private String androidAppId;
        /**
         * Received as data from the server and passed on to the SDK, not defined in the app.
         */
        private String androidAppSecurity;
        private String enterpriseSenderCode;
        private String environment;

        public String getIsReport() {
            return isReport;
        }

        public String getAndroidAppId() {
            return androidAppId;
        }

        public String getAndroidAppSecurity() {
            return androidAppSecurity;
        }

        public String getEnterpriseSenderCode() {
            return enterpriseSenderCode;
        }

        public String getEnvironment() {
            return environment;
        }
    }
}
