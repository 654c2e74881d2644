/*
 * Response shape for the waybills that need reporting to the provincial platform. data holds three
 * separate lists that all use the same DataBean item type, each holding waybill numbers, region
 * codes, addresses and coordinates.
 */
package com.lanvalor.ntocc.bean;

import java.util.List;

/**
 * 需上报省平台的运单（hasShippingOrder）：运输中、待结束、待开始
 */
public class HaseShangBaoOrder {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Each of the three lists is null if its key is absent from the response, so every one must be
     * null-checked on its own before iterating.
     */
    public static class DataBeanX {
        private List<DataBean> list;
        private List<DataBean> deletedList;
        private List<DataBean> startList;

        public List<DataBean> getList() {
            return list;
        }

        public List<DataBean> getDeletedList() {
            return deletedList;
        }

        public List<DataBean> getStartList() {
            return startList;
        }
    }

    /**
     * One item type shared by all three lists, so code that handles a waybill can take a DataBean
     * whichever list it came from.
     */
    public static class DataBean {
        private String shippingNoteNumber;
        private String branchCode;
        private String shipperSubdivisionCode;
        private String consigneeSubdivisionCode;
        /**
         * Load coordinates are kept apart from the shipper coordinates, so the loading point can
         * differ from the shipper's address.
         */
        private String loadLatitude;
        private String loadLongitude;
        /**
         * Every latitude and longitude is a String, so callers must parse it to a number and
         * handle null or empty values before using it for location.
         */
        private String shipperLatitude;
        private String shipperLongitude;
        private String shipperDetailAddress;
        private String consigneeLatitude;
        private String consigneeLongitude;
        private String consigneeDetailAddress;

        public String getShippingNoteNumber() {
            return shippingNoteNumber;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public String getShipperSubdivisionCode() {
            return shipperSubdivisionCode;
        }

        public String getConsigneeSubdivisionCode() {
            return consigneeSubdivisionCode;
        }

        public String getLoadLatitude() {
            return loadLatitude;
        }

        public String getLoadLongitude() {
            return loadLongitude;
        }

        public String getShipperLatitude() {
            return shipperLatitude;
        }

        public String getShipperLongitude() {
            return shipperLongitude;
        }

        public String getShipperDetailAddress() {
            return shipperDetailAddress;
        }

        public String getConsigneeLatitude() {
            return consigneeLatitude;
        }

        public String getConsigneeLongitude() {
            return consigneeLongitude;
        }

        public String getConsigneeDetailAddress() {
            return consigneeDetailAddress;
        }
    }
}
