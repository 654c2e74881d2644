/*
 * Response shape for the personal profile: name, phone, avatar image and tax flag under data.
 */
package com.lanvalor.ntocc.bean;

/**
 * 个人资料（me_center）
 */
public class UserBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String phone;
        /**
         * A String as the server gives it, passed to the image loader as is.
         */
        private String headImg;
        /**
         * A String flag, compared by text by whatever code reads it.
         */
        private String isTax;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getIsTax() {
            return isTax;
        }
    }
}
