package com.norlario.module.dm.bean;

import java.io.Serializable;

/**
 * 物流单据(接口已声明, 暂无页面读取字段)
 */
public class LogisticsDocBean implements Serializable {
}
