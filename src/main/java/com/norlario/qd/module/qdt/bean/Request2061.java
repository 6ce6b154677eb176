/*
 * A serializable type with no fields beyond its serialVersionUID.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

/**
 * 掌上充 2061 请求
 */
public class Request2061 implements Serializable {

    private static final long serialVersionUID = 1L;

}
