// Stand-in for Huawei HMS Core (Health Kit and account kit), which no registry serves. HMS Core and
// the Health app are outside services not present here: every call answers "not available".
package com.huawei.hms.support.hwid.result;

/** A signed-in account; none exists here. */
public class AuthHuaweiId {
}
