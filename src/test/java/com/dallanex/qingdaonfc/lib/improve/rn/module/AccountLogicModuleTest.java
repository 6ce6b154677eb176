/*
 * Sends a JSON user through AccountLogicModule.setLoginInfo via JsSide and checks that
 * UserDBHelper now holds its mobile. It then reads the user back through getLoginInfo.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norlario.qd.core.user.UserDBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * JS hands the signed-in user to native (setLoginInfo); the app stores it and JS reads it
 * back (getLoginInfo).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountLogicModuleTest {

    @Test
    public void loginInfoFromJsIsStoredAndReadBack() throws Exception {
        // The argument list is a JSON array holding one string that is itself JSON, so the inner
        // quotes are escaped twice.
        JsSide.call("AccountLogicModule.setLoginInfo [\"{\\\"userId\\\":\\\"u61\\\",\\\"mobile\\\":\\\"13900000061\\\"}\"]");

        assertEquals("13900000061", UserDBHelper.getInstance().getUserInfo().getMobile());
        String back = JsSide.call("AccountLogicModule.getLoginInfo");
        // Checked as a substring, because the reply text wraps the user JSON in the JS-side
        // output.
        assertTrue(back, back.contains("\"mobile\":\"13900000061\""));
    }
}
