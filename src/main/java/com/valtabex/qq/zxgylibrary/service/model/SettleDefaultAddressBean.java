/*
 * Wraps the settle answer in a ResultBean that declares no fields.
 */
package com.valtabex.qq.zxgylibrary.service.model;

/**
 * Answer of settle: the default address of the order.
 */
public class SettleDefaultAddressBean {

    public static class ResultBean {
    }
}
