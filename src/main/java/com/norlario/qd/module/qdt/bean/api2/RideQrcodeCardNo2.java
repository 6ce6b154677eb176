/*
 * Describes a ride-code account that can be bound: account number, city and mobile number, all
 * kept as plain strings with no format check.
 */
package com.norlario.qd.module.qdt.bean.api2;

import java.io.Serializable;

/**
 * 可绑定的乘车码账户
 */
public class RideQrcodeCardNo2 implements Serializable {

    private static final long serialVersionUID = 1L;

    private String accountno;
    private String city;
    private String mobileno;

    public String getAccountno() {
        return accountno;
    }

    public void setAccountno(String accountno) {
        this.accountno = accountno;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }
}
