/*
 * Response carrying card balances as a list of string rows. It also declares a nested
 * CardBalanceRes that holds one card id and its balance as text. Nothing here builds
 * CardBalanceRes values from the rows, so the two are filled separately.
 */
package com.norlario.qd.module.qdt.bean.api2;

import com.norlario.qd.module.qdt.bean.QDTBase;

import java.util.List;

/**
 * 卡余额
 */
public class CardBalance2 extends QDTBase.QDTCode {
    private List<List<String>> ListArray;

    public List<List<String>> getListArray() {
        return ListArray;
    }

    public void setListArray(List<List<String>> listArray) {
        ListArray = listArray;
    }

    /**
     * Static, so it can be created without a CardBalance2 instance.
     */
    public static class CardBalanceRes {
        private String cardid;
        private String cardbalance;

        public String getCardid() {
            return cardid;
        }

        public void setCardid(String cardid) {
            this.cardid = cardid;
        }

        public String getCardbalance() {
            return cardbalance;
        }

        public void setCardbalance(String cardbalance) {
            this.cardbalance = cardbalance;
        }
    }
}
