/*
 * Empty request type with no fields or methods, so an instance carries no data of its own.
 */
package com.welrator.coband.net.bean;

public class HmBanRequest {
}
