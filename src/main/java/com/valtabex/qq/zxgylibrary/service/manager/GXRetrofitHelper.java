/*
 * Declares an empty class with no fields or methods, so it adds no behavior.
 */
package com.valtabex.qq.zxgylibrary.service.manager;

public class GXRetrofitHelper {

}
