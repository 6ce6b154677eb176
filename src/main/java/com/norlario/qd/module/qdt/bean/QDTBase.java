/*
 * Generic reply envelope: code and message report the outcome, and result holds a payload of type
 * T, usually a QDTCode subclass.
 */
package com.norlario.qd.module.qdt.bean;

/**
 * QDT 接口返回的外壳：code 为 200 表示成功，result 为业务数据，见 QDTWebCallBack。
 */
public class QDTBase<T> {

    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    /**
     * QDTWebCallBack 在 result 为空时放入 new Object()，所以这里收 Object。
     */
    @SuppressWarnings("unchecked")
    public void setResult(Object result) {
        // The cast is unchecked because of erasure, so a wrong payload type fails only later,
        // where the caller of getResult uses the value as T.
        this.result = (T) result;
    }

    /**
     * 各个 api2 返回数据的父类（结果本身不带字段时直接用它）。
     */
    public static class QDTCode {
    }
}
