/*
 * Response shape for the waybill returned after taking or loading an order by QR scan. It holds
 * the detail code, waybill number, unit, branch code, the shipper, load and consignee coordinates,
 * addresses and region codes. Its fields line up with the reporting waybill bean, so the same
 * values can go to location reporting after a scan.
 */
package com.lanvalor.ntocc.bean;

/**
 * 扫码接单/装货返回的运单信息
 */
public class TakeOrderAndLoadBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Only getters exist, so every value comes from the response, and any absent key reads as
     * null.
     */
    public static class DataBean {
        /**
         * orderDetailCode and shippingNoteNumber are separate keys for the same waybill.
         */
        private String orderDetailCode;
        private String shippingNoteNumber;
        private String coalUnit;
        private String coalUnitName;
        /**
         * Branch code, kept as a String, as in the reporting waybill bean.
         */
        private String branchCode;
        private String shipperLatitude;
        private String shipperLongitude;
        /**
         * Load coordinates are kept separately from shipper coordinates, since loading may happen
         * at a different point.
         */
        private String loadLatitude;
        private String loadLongitude;
        /**
         * All coordinates are Strings, so parse them and check for null before passing them as
         * numbers.
         */
        private String consigneeLatitude;
        private String consigneeLongitude;
        /**
         * Each side has a short address and a detail address, both read-only.
         */
        private String shipperAddress;
        private String shipperDetailAddress;
        private String consigneeAddress;
        private String consigneeDetailAddress;
        /**
         * The region codes for the shipper and consignee ends are kept as Strings.
         */
        private String shipperSubdivisionCode;
        private String consigneeSubdivisionCode;

        public String getOrderDetailCode() {
            return orderDetailCode;
        }

        public String getShippingNoteNumber() {
            return shippingNoteNumber;
        }

        public String getCoalUnit() {
            return coalUnit;
        }

        public String getCoalUnitName() {
            return coalUnitName;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public String getShipperLatitude() {
            return shipperLatitude;
        }

        public String getShipperLongitude() {
            return shipperLongitude;
        }

        public String getLoadLatitude() {
            return loadLatitude;
        }

        public String getLoadLongitude() {
            return loadLongitude;
        }

        public String getConsigneeLatitude() {
            return consigneeLatitude;
        }

        public String getConsigneeLongitude() {
            return consigneeLongitude;
        }

        public String getShipperAddress() {
            return shipperAddress;
        }

        public String getShipperDetailAddress() {
            return shipperDetailAddress;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public String getConsigneeDetailAddress() {
            return consigneeDetailAddress;
        }

        public String getShipperSubdivisionCode() {
            return shipperSubdivisionCode;
        }

        public String getConsigneeSubdivisionCode() {
            return consigneeSubdivisionCode;
        }
    }
}
