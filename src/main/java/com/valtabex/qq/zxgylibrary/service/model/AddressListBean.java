/*
 * Wraps an empty nested ResultBean; no fields are read into either class.
 */
package com.valtabex.qq.zxgylibrary.service.model;

/**
 * Answer of the address list of a shop.
 */
public class AddressListBean {

    public static class ResultBean {
    }
}
