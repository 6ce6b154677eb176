/*
 * Legacy reply envelope holding a string code, status and message plus a nested BaseResponse;
 * unlike QDTBase it has no generic payload field.
 */
package com.norlario.qd.module.qdt.bean;

/**
 * 旧 QDT 接口返回的外壳。code / status 是字符串；有 rspMsg 时以 rspMsg 的 code（"1" 成功）为准，
 * 见 QDTWebObserver。
 */
public class QDTBaseRes {

    private String code;
    private String status;
    private String message;
    /**
     * Null until set, so callers must check it before reading its code.
     */
    private BaseResponse rspMsg;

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

    public BaseResponse getRspMsg() {
        return rspMsg;
    }

    public void setRspMsg(BaseResponse rspMsg) {
        this.rspMsg = rspMsg;
    }
}
