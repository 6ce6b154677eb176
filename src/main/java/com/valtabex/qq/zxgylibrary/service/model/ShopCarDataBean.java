package com.valtabex.qq.zxgylibrary.service.model;

/**
 * Answer of the cart of a shop.
 */
public class ShopCarDataBean {
}
