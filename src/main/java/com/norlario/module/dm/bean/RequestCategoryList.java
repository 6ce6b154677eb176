package com.norlario.module.dm.bean;

import java.io.Serializable;

/**
 * 分类列表请求(空请求体)
 */
public class RequestCategoryList implements Serializable {
}
