/*
 * Holds serviceId as a public static field that any code can read or reassign.
 */
package com.norlario.qd.module.gov;

public class GOVConstant {
    public static String serviceId = "";
}
