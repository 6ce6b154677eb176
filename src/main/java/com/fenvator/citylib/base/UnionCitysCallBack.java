/*
 * Callback contract reporting either a String result or an integer failure code with its
 * exception.
 */
package com.fenvator.citylib.base;

public interface UnionCitysCallBack {
    public void success(String result);

    public void fail(int code, Exception e);
}
