/*
 * Holds a parsed repair-station list response: an outer object wraps a data object, which wraps a
 * list of records. Each record carries one station's display text, image URLs and coordinates, all
 * as strings. Only getters exist, so the fields are never assigned in this code and stay null
 * unless something fills them reflectively, as a JSON mapper such as Gson does.
 */
package com.lanvalor.ntocc.Bean;

import java.util.List;

/**
 * 维修站列表（repair_station）
 */
public class RepairStation {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String name;
            private String distance;
            private String storeSynopsis;
            private String address;
            private String detailAddress;
            private String storeHeadUrl;
            private String storeDetail;
            /**
             * A single String rather than a list, so splitting it into separate image URLs is left
             * to whoever reads it.
             */
            private String detailsImageUrls;
            /**
             * Latitude and longitude are strings, so a caller that needs numbers must parse them
             * and handle null or non-numeric text.
             */
            private String latitude;
            private String longitude;

            public String getName() {
                return name;
            }

            public String getDistance() {
                return distance;
            }

            public String getStoreSynopsis() {
                return storeSynopsis;
            }

            public String getAddress() {
                return address;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public String getStoreHeadUrl() {
                return storeHeadUrl;
            }

            public String getStoreDetail() {
                return storeDetail;
            }

            public String getDetailsImageUrls() {
                return detailsImageUrls;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }
    }
}
