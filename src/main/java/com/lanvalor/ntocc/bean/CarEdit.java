/*
 * Response shape for a single vehicle's details; only the license number under data is mapped.
 */
package com.lanvalor.ntocc.bean;

/**
 * 车辆详情（bus_vehicle/{code}）
 */
public class CarEdit {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String licenseNumber;

        public String getLicenseNumber() {
            return licenseNumber;
        }
    }
}
