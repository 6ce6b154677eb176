/*
 * Declares an empty class with no fields, methods or base class.
 */
package com.norlario.qd.module.qdt.business;

public class DeviceBusiness {

}
