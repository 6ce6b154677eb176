package com.valtabex.qq.zxgylibrary.service.model;

/**
 * Answer of getH5UrlCardData: the H5 address to open.
 */
public class H5UrlResponse {
}
