/*
 * Empty serializable holder for the server's start-up reply; it declares no fields.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply;

import java.io.Serializable;

/**
 * Start-up data of the app from the server (kept as a whole; no field is read by the code).
 */
public class AppInitResponse implements Serializable {
    private static final long serialVersionUID = 1L;
}
