/*
 * qrPayListQuery copies its long arguments into these fields unchanged.
 */
package com.norlario.qd.module.pay.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * One page of pay-code records.
 */
public class QrPayListQueryRequest extends BaseRequest {

    /**
     * Primitive longs, so both read 0 until set.
     */
    private long current;
    private long size;

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
