/*
 * Eight phone brand constants; valueOf must match case exactly, as in MEiZU.
 */
package com.elterix.transit.oem;

public enum Oem {
    XiaoMi,
    OPPO,
    ONEPLUS,
    VIVO,
    SAMSUNG,
    HUAWEI,
    HONOR,
    MEiZU,
}
