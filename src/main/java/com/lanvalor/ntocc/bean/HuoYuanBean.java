/*
 * Response shape for one cargo source's details. data holds its order number, QR loading and
 * unloading settings, shipper and consignee addresses with coordinates, goods and unit info,
 * prices, fees, weights and deadlines. Most values stay as strings, so display code can show them
 * directly but must parse them before doing any arithmetic.
 */
package com.lanvalor.ntocc.bean;

/**
 * 货源详情（hy_detail/{code}）
 */
public class HuoYuanBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * All fields are read-only, with getters only, and are filled when the response is
     * deserialized.
     */
    public static class DataBean {
        private String mainOrderNumber;
        /**
         * A switch kept as a String, not a boolean. Callers compare its text, so a null or
         * unexpected value falls through whatever comparison they use.
         */
        private String qrCodeOnOff;
        /**
         * The loading and unloading QR values come separately from the on/off switch, so either
         * one may be present even when the switch is off.
         */
        private String loadingQr;
        private String unloadingQr;
        private String shipperAddress;
        private String shipperDetailAddress;
        private String consigneeAddress;
        private String consigneeDetailAddress;
        private String industryCode;
        private String industryName;
        /**
         * Coordinates stay as Strings, as in the other waybill beans, and must be parsed and
         * null-checked before use in maps or distance work.
         */
        private String shipperLatitude;
        private String shipperLongitude;
        private String consigneeLatitude;
        private String consigneeLongitude;
        private String shipperName;
        private String shipperPhone;
        private String coalName;
        private String coalTypeName;
        private String coalNumber;
        /**
         * A primitive int, so a missing key leaves it at 0, the same as a real zero count.
         */
        private int notReceivedCount;
        /**
         * coalUnit is kept as a raw value and coalUnitName as its display text, so use the unit
         * for logic and the name for labels.
         */
        private String coalUnit;
        private String coalUnitName;
        /**
         * coalPrice and price are doubles and default to 0.0 when absent. Unlike the fee and
         * weight fields, they need no parsing before arithmetic.
         */
        private double coalPrice;
        private double price;
        private String isTrunkName;
        /**
         * weight and lastWeight are Strings. For example, "30.5" must go through
         * Double.parseDouble, which throws on null or on text that is not a number.
         */
        private String weight;
        private String lastWeight;
        private String distance;
        private String infoFee;
        /**
         * infoFee and insuranceFee are also Strings, so the same parsing rule applies before
         * adding them to a price.
         */
        private String insuranceFee;
        /**
         * Deadlines stay as unparsed strings, in whatever format the server sends.
         */
        private String lastLoadingTime;
        private String lastUnloadingTime;
        private String pushVehicleUse;
        /**
         * The wastage limit comes as a display name for its type plus an amount string, and both
         * are null if absent.
         */
        private String limitWastageTypeName;
        private String limitWastageAmount;
        /**
         * A String flag, compared by text like qrCodeOnOff.
         */
        private String isQuote;

        public String getMainOrderNumber() {
            return mainOrderNumber;
        }

        public String getQrCodeOnOff() {
            return qrCodeOnOff;
        }

        public String getLoadingQr() {
            return loadingQr;
        }

        public String getUnloadingQr() {
            return unloadingQr;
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

        public String getIndustryCode() {
            return industryCode;
        }

        public String getIndustryName() {
            return industryName;
        }

        public String getShipperLatitude() {
            return shipperLatitude;
        }

        public String getShipperLongitude() {
            return shipperLongitude;
        }

        public String getConsigneeLatitude() {
            return consigneeLatitude;
        }

        public String getConsigneeLongitude() {
            return consigneeLongitude;
        }

        public String getShipperName() {
            return shipperName;
        }

        public String getShipperPhone() {
            return shipperPhone;
        }

        public String getCoalName() {
            return coalName;
        }

        public String getCoalTypeName() {
            return coalTypeName;
        }

        public String getCoalNumber() {
            return coalNumber;
        }

        public int getNotReceivedCount() {
            return notReceivedCount;
        }

        public String getCoalUnit() {
            return coalUnit;
        }

        public String getCoalUnitName() {
            return coalUnitName;
        }

        public double getCoalPrice() {
            return coalPrice;
        }

        public double getPrice() {
            return price;
        }

        public String getIsTrunkName() {
            return isTrunkName;
        }

        public String getWeight() {
            return weight;
        }

        public String getLastWeight() {
            return lastWeight;
        }

        public String getDistance() {
            return distance;
        }

        public String getInfoFee() {
            return infoFee;
        }

        public String getInsuranceFee() {
            return insuranceFee;
        }

        public String getLastLoadingTime() {
            return lastLoadingTime;
        }

        public String getLastUnloadingTime() {
            return lastUnloadingTime;
        }

        public String getPushVehicleUse() {
            return pushVehicleUse;
        }

        public String getLimitWastageTypeName() {
            return limitWastageTypeName;
        }

        public String getLimitWastageAmount() {
            return limitWastageAmount;
        }

        public String getIsQuote() {
            return isQuote;
        }
    }
}
