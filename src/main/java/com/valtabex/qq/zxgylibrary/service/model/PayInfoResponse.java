/*
 * Wraps the pay-params answer in a ResultBean that declares no fields.
 */
package com.valtabex.qq.zxgylibrary.service.model;

/**
 * Answer of the pay-params call.
 */
public class PayInfoResponse {

    public static class ResultBean {
    }
}
