/*
 * Query form whose one package-private flag starts as true and has no accessors.
 */
package com.norlario.qd.module.pay.bean;

public class UserHealthMoneyQueryFormBean {

    boolean userHealthMoneyQuery = true;
}
