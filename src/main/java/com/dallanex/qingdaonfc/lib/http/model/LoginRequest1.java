/*
 * Serializable pair of login phone number and password, held as plain strings exactly as set.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import java.io.Serializable;

/**
 * 登录用户：手机号和密码。
 */
public class LoginRequest1 implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * calling holds the phone number, as the class comment says.
     */
    private String calling;
    private String password;

    public String getCalling() {
        return calling;
    }

    public void setCalling(String calling) {
        this.calling = calling;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
