package com.welrator.coband.net.bean;

/**
 * Answer of the merchant check.
 */
public class MerchantVerifyBody {

}
