/*
 * Read-only holder of a payment channel code and its display name. With no setters, both fields
 * stay null unless deserialisation fills them.
 */
package com.elterix.transit.ats;

/**
 * One payment channel offered for an order.
 */
public class PayChannelInfo {

    private String payChannel;
    private String payChannelName;

    public String getPayChannel() {
        return payChannel;
    }

    public String getPayChannelName() {
        return payChannelName;
    }
}
