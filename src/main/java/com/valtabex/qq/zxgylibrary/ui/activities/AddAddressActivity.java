/*
 * Routes /drug/AddAddressActivity to the inherited address form and adds one static, process-wide
 * cityName that starts empty.
 */
package com.valtabex.qq.zxgylibrary.ui.activities;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Description :新增/编辑收货地址（与 AddQDTAddressActivity 同一表单，extras 相同：type、addressId、userName…）。
 * cityName 为城市选择器选中的城市。
 */
@Route(path = "/drug/AddAddressActivity")
public class AddAddressActivity extends AddQDTAddressActivity {

    public static String cityName = "";
}
