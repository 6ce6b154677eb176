/*
 * Models a paged insurance-configuration response in three nested levels: the outer bean holds a
 * ResultBean, which holds a total count and a list of ListBean rows. Each row has twenty generic
 * String slots, data01 to data20, whose meaning depends on the query category sent in the request
 * body, so code reading a row must know which category was asked for. Any level may be null if
 * never set, so callers should check result and list before iterating.
 */
package com.norlario.qd.module.social.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 人员参保配置信息(data01..data20 的含义随查询类别而定)
 */
public class InsuranceInfoBean implements Serializable {

    /**
     * Null until set, so callers of getResult must guard against it before reading total or list.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it holds no reference to the enclosing bean and can be built on its own.
     */
    public static class ResultBean implements Serializable {

        /**
         * An int, so it reads 0 when never set, which cannot be told apart from a real count of
         * zero; it is stored independently and never checked against list.size().
         */
        private int total;
        /**
         * getList returns this same list object, not a copy, so edits through it change the bean;
         * it is null until set and its size is not tied to total.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One record; the twenty slots are positional, so the same slot can hold different kinds
         * of value for different query categories.
         */
        public static class ListBean implements Serializable {

            /**
             * Every slot is a String with no parsing, so numbers must be converted by the reader,
             * and any slot not set stays null.
             */
            private String data01;
            private String data02;
            private String data03;
            private String data04;
            private String data05;
            private String data06;
            private String data07;
            private String data08;
            private String data09;
            private String data10;
            private String data11;
            private String data12;
            private String data13;
            private String data14;
            private String data15;
            private String data16;
            private String data17;
            private String data18;
            private String data19;
            private String data20;

            /**
             * All twenty pairs are pass-through; the numbering is two-digit, so data01 through
             * data09 carry a leading zero that any lookup built from the name must include.
             */
            public String getData01() {
                return data01;
            }

            public void setData01(String data01) {
                this.data01 = data01;
            }

            public String getData02() {
                return data02;
            }

            public void setData02(String data02) {
                this.data02 = data02;
            }

            public String getData03() {
                return data03;
            }

            public void setData03(String data03) {
                this.data03 = data03;
            }

            public String getData04() {
                return data04;
            }

            public void setData04(String data04) {
                this.data04 = data04;
            }

            public String getData05() {
                return data05;
            }

            public void setData05(String data05) {
                this.data05 = data05;
            }

            public String getData06() {
                return data06;
            }

            public void setData06(String data06) {
                this.data06 = data06;
            }

            public String getData07() {
                return data07;
            }

            public void setData07(String data07) {
                this.data07 = data07;
            }

            public String getData08() {
                return data08;
            }

            public void setData08(String data08) {
                this.data08 = data08;
            }

            public String getData09() {
                return data09;
            }

            public void setData09(String data09) {
                this.data09 = data09;
            }

            public String getData10() {
                return data10;
            }

            public void setData10(String data10) {
                this.data10 = data10;
            }

            public String getData11() {
                return data11;
            }

            public void setData11(String data11) {
                this.data11 = data11;
            }

            public String getData12() {
                return data12;
            }

            public void setData12(String data12) {
                this.data12 = data12;
            }

            public String getData13() {
                return data13;
            }

            public void setData13(String data13) {
                this.data13 = data13;
            }

            public String getData14() {
                return data14;
            }

            public void setData14(String data14) {
                this.data14 = data14;
            }

            public String getData15() {
                return data15;
            }

            public void setData15(String data15) {
                this.data15 = data15;
            }

            public String getData16() {
                return data16;
            }

            public void setData16(String data16) {
                this.data16 = data16;
            }

            public String getData17() {
                return data17;
            }

            public void setData17(String data17) {
                this.data17 = data17;
            }

            public String getData18() {
                return data18;
            }

            public void setData18(String data18) {
                this.data18 = data18;
            }

            public String getData19() {
                return data19;
            }

            public void setData19(String data19) {
                this.data19 = data19;
            }

            public String getData20() {
                return data20;
            }

            public void setData20(String data20) {
                this.data20 = data20;
            }
        }
    }
}
