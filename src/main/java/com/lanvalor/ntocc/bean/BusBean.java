/*
 * Response shape for the user's vehicle list: data wraps a records list, and each record describes
 * one vehicle and the driver bound to it.
 */
package com.lanvalor.ntocc.bean;

import java.util.List;

/**
 * 我的车辆列表（mine_siji）
 */
public class BusBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Only the records list is mapped. If the response has no records, getRecords returns null, so
     * callers must check before iterating.
     */
    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            /**
             * Kept as an int, so a missing value reads as 0. The meaning of each value is decided
             * by the code that reads it.
             */
            private int isFreeze;
            private String code;
            private String licenseNumber;
            private String bindStatusName;
            private String driverName;
            private String driverPhone;

            public int getIsFreeze() {
                return isFreeze;
            }

            public String getCode() {
                return code;
            }

            public String getLicenseNumber() {
                return licenseNumber;
            }

            public String getBindStatusName() {
                return bindStatusName;
            }

            public String getDriverName() {
                return driverName;
            }

            public String getDriverPhone() {
                return driverPhone;
            }
        }
    }
}
