/*
 * Empty class with no fields or methods, adding nothing beyond Object.
 */
package com.dallanex.qingdaonfc.lib.http.model;

public class BaseInfo {
}
