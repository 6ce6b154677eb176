/*
 * Supplies the launch options bundle and main page name that the base fragment asks for, passing
 * the current user as JSON under "userInfo" only when one is stored, plus a fixed type code of 0
 * and the route name "StepCountHome".
 */
package com.welrator.coband.home.rnfragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.norlario.qd.core.user.UserDBHelper;
import com.dallanex.qingdaonfc.lib.improve.rn.fragment.BaseReactFragment;

public class MyStepFragment extends BaseReactFragment {

    @Override
    protected Bundle getLaunchOptions() {
        Bundle bundle = new Bundle();
        // With no stored user the "userInfo" key is left out entirely rather than set to null or
        // an empty string.
        if (UserDBHelper.getInstance().getUserInfo() != null) {
            String userInfoJson = GsonUtils.toJson(UserDBHelper.getInstance().getUserInfo());
            if (!TextUtils.isEmpty(userInfoJson)) {
                bundle.putString("userInfo", userInfoJson);
            }
        }
        // These two values are put on every launch, with or without a user.
        bundle.putInt("typeCode", 0);
        bundle.putString("routeName", "StepCountHome");
        return bundle;
    }

    @Override
    protected String getMainPageName() {
        return "QingdaoNfc";
    }
}
