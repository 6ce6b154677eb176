/*
 * Extends MenuTab with three extra values (the open info, a new-card response and a phone number),
 * so one tab object carries them alongside what MenuTab holds; each is a plain get/set field that
 * is null until set.
 */
package com.norlario.qd.module.pay.bean;

import com.norlario.qd.core.bean.MenuTab;

public class WalletOpenMenuTab extends MenuTab{

    private WalletOpenInfo walletOpenInfo;
    private NewCardResponse newCardResponse;
    private String phoneNum;

    public WalletOpenInfo getWalletOpenInfo() {
        return walletOpenInfo;
    }

    public void setWalletOpenInfo(WalletOpenInfo walletOpenInfo) {
        this.walletOpenInfo = walletOpenInfo;
    }

    public NewCardResponse getNewCardResponse() {
        return newCardResponse;
    }

    public void setNewCardResponse(NewCardResponse newCardResponse) {
        this.newCardResponse = newCardResponse;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
