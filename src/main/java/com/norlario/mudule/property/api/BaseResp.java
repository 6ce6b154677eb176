/*
 * Generic response wrapper for the property API: a status string, a message and a list of T as
 * data, with plain accessors.
 */
package com.norlario.mudule.property.api;

import java.util.List;

/**
 * 物业接口通用返回: status "0" 表示成功, data 为列表
 */
public class BaseResp<T> {

    private String status;
    private String message;
    /**
     * Stays null when never set, so callers must check it before reading items.
     */
    private List<T> data;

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

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
