/*
 * Response shape for bank cards. data wraps a records list, and the RecordsBean type doubles as
 * the shape of a single card returned on its own. Each record holds account, holder, bank and
 * region details.
 */
package com.lanvalor.ntocc.bean;

import java.util.List;

/**
 * 银行卡列表（card_list），单张卡（search_card/{code}）为 RecordsBean
 */
public class IdCardBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * getRecords returns null when the response has no records key, so guard it before showing the
     * list.
     */
    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Static nested type, so a single-card response can map straight to RecordsBean without a
         * list wrapper.
         */
        public static class RecordsBean {
            private String code;
            private String account;
            private String name;
            private String mobile;
            private String bankName;
            private String bankNo;
            /**
             * Province and city come both as names and as codes (provinceCode, cityCode), so use
             * names for display and codes for any lookup or for sending back.
             */
            private String province;
            private String city;
            private String accountCity;
            private String provinceCode;
            private String cityCode;
            /**
             * A separate identifier from bankNo, kept as its own String field.
             */
            private String bankAssociationNumber;
            /**
             * A primitive int that defaults to 0 when the key is absent.
             */
            private int type;

            public String getCode() {
                return code;
            }

            public String getAccount() {
                return account;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBankNo() {
                return bankNo;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getAccountCity() {
                return accountCity;
            }

            public String getProvinceCode() {
                return provinceCode;
            }

            public String getCityCode() {
                return cityCode;
            }

            public String getBankAssociationNumber() {
                return bankAssociationNumber;
            }

            public int getType() {
                return type;
            }
        }
    }
}
