/*
 * A serializable type that declares no fields besides serialVersionUID.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

/**
 * 服务器信息（旧接口）
 */
public class ServerInfo implements Serializable {

    private static final long serialVersionUID = 1L;

}
