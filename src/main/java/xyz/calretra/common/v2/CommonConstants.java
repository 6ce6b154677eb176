/*
 * Shared constants for the library: the version name, incremental label and numeric code, and the
 * default charset name used for text.
 */
package xyz.calretra.common.v2;

public class CommonConstants {

    public static final String COMMON_PACKAGE_VERSION_INCREMENTAL = "v2.240301";
    public static final int    COMMON_PACKAGE_VERSION_CODE        = 200;
    public static final String COMMON_PACKAGE_VERSION             = "v2";                                                  //版本名
    public static final String COMMON_DEFAULT_CHARSET             = "UTF-8";                                               //默认字符集

}
