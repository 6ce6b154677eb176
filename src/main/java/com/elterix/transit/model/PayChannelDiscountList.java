/*
 * Wraps the list of per-channel discount entries.
 */
package com.elterix.transit.model;

import java.util.ArrayList;
import java.util.List;

public class PayChannelDiscountList {
    private List<PayChannelDiscountInfo> payChannelDiscountList;

    /**
     * A null list yields a new empty ArrayList that is not stored, so items added to it are lost.
     */
    public List<PayChannelDiscountInfo> getPayChannelDiscountList() {
        return payChannelDiscountList == null ? new ArrayList<>() : payChannelDiscountList;
    }

    public void setPayChannelDiscountList(List<PayChannelDiscountInfo> payChannelDiscountList) {
        this.payChannelDiscountList = payChannelDiscountList;
    }
}
