package com.welrator.coband.cyl;

/**
 * A page of league news.
 */
public class CYLNewsBean {

}
