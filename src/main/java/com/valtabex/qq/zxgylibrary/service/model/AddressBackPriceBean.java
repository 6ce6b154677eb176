/*
 * Holds only an empty nested ResultBean; neither class has fields for a parser to fill.
 */
package com.valtabex.qq.zxgylibrary.service.model;

/**
 * Answer of the address list with the delivery price of each address.
 */
public class AddressBackPriceBean {

    public static class ResultBean {
    }
}
