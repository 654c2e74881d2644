/*
 * Response shape for the checks that must pass before account cancellation. data is a top-level
 * list of items, each with a description and a YES or NO result.
 */
package com.lanvalor.ntocc.bean;

import java.util.List;

/**
 * 注销前检查项（PartyBye）
 */
public class ZhuXiaoBean {

    /**
     * data is the list itself, not a wrapper object, unlike most other response beans, and it is
     * null if the key is absent.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        //检查项说明
        private String item;
        //YES 已满足 / NO 未满足
        private String result;

        public String getItem() {
            return item;
        }

        public String getResult() {
            return result;
        }
    }
}
