/*
 * Carries a BaseResponse, a list of CardInfo and a CardType as one serializable response.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;
import java.util.List;

public class ListCardRespond implements Serializable {
    private static final long serialVersionUID = 1L;

    private BaseResponse rspMsg;
    private List<CardInfo> userCard;

    /**
     * cardType has a getter but no setter, so no method here gives it a value; toString still
     * prints it, showing null when unset.
     */
    private CardType cardType;
    public BaseResponse getRspMsg() {
        return rspMsg;
    }

    public void setRspMsg(BaseResponse rspMsg) {
        this.rspMsg = rspMsg;
    }

    public List<CardInfo> getUserCard() {
        return userCard;
    }

    public CardType getCardType() {
        return cardType;
    }

    public void setUserCard(List<CardInfo> userCard) {
        this.userCard = userCard;
    }

    /**
     * Builds the text through string concatenation, so each unset field prints as null and
     * userCard prints through its list's own toString.
     */
    @Override
    public String toString() {
        return "ListCardRespond{" +
                "rspMsg=" + rspMsg +
                ", userCard=" + userCard +
                ", cardType=" + cardType +
                '}';
    }
}
