/*
 * Response body for adding or removing a saved property address: a status string and a message,
 * with no payload.
 */
package com.norlario.mudule.property.bean;

/**
 * @des 添加/删除收藏地址返回
 */
public class AddAddressResp {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
