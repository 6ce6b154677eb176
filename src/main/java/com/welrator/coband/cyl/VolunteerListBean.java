package com.welrator.coband.cyl;

/**
 * The volunteer activity list.
 */
public class VolunteerListBean {

}
