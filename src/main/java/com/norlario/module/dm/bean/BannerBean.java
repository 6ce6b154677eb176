/*
 * An empty type with no fields, used as the request body of getBanner.
 */
package com.norlario.module.dm.bean;

public class BannerBean  {

}
