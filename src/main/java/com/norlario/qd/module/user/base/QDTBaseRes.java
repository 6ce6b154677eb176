/*
 * Response envelope for QDT calls, holding a text code, status and message plus an optional nested
 * RspMsg. Subclasses such as UnitQDUserInfoRes add the result field.
 */
package com.norlario.qd.module.user.base;

/**
 * QDT 接口返回的外壳。code / status 是字符串；有 rspMsg 时以 rspMsg 的 code（"1" 成功）为准，
 * 见 QDTWebObserver。
 */
public class QDTBaseRes {

    /**
     * code and status are Strings, so comparisons need equals, and either one may be null.
     */
    private String code;
    private String status;
    private String message;
    private RspMsg rspMsg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public RspMsg getRspMsg() {
        return rspMsg;
    }

    public void setRspMsg(RspMsg rspMsg) {
        this.rspMsg = rspMsg;
    }

    /**
     * 返回信息：code 为 "1" 表示成功。
     */
    public static class RspMsg {
        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
