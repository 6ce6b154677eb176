package com.welrator.coband.cardbag.bean;

/**
 * Answer of the timed coupon claim; only its success counts.
 */
public class CouponGrantResult {

}
