/*
 * Opens the wallet hub by its route for a signed-in user and waits for the first icon grid to
 * appear. It then reads all visible text under the decor view and checks that the
 * server-configured entries and the banner are shown. Tapping the member-rights entry starts a
 * page whose MenuTab extra carries a URL that must end with the current access token.
 */
package com.norlario.qd.module.pay.wallet;

import static com.norlario.qd.module.pay.PayScreens.nextStarted;
import static com.norlario.qd.module.pay.PayScreens.openRoute;
import static com.norlario.qd.module.pay.PayScreens.shown;
import static com.norlario.qd.module.pay.PayScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.pay.PayScreens;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.wallet.activity.WalletHomeActivity;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The wallet hub, opened by its route, shows the icon grid, banners and icon groups the
 * server configures for it; 会员权益 opens the wallet rights page with the user's token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WalletHomeTest {

    @Test
    public void hubShowsItsSectionsAndOpensTheRights() {
        PayScreens.signIn("13900000318");
        WalletHomeActivity home = openRoute("/module_pay/WalletMainActivity", new Bundle(), WalletHomeActivity.class);
        View grid = home.findViewById(R.id.appRVContainer1);
        // The grid is shown only once its data is in place, so it serves as the signal that the
        // whole page has loaded.
        assertTrue("sections shown", waitFor(() -> grid.getVisibility() == View.VISIBLE));
        // shown() collects the text of the whole window, so the entries are found wherever in the
        // layout they sit.
        String text = shown(home.getWindow().getDecorView());
        assertTrue(text, text.contains("乘车码") && text.contains("生活缴费") && text.contains("物业缴费"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.banner_app).getVisibility());

        Phone.tap(home.findViewById(R.id.ll_pay_vip));
        // The rights page gets its target as a serialized MenuTab under "menuTab", not as a plain
        // URL extra.
        MenuTab rights = (MenuTab) nextStarted().getSerializableExtra("menuTab");
        // The expected URL is rebuilt from UserDBHelper at assert time, so it always follows the
        // token of the user signed in above.
        assertEquals("https://web.example/walletRights/index.html?token=" + UserDBHelper.getInstance().getAccessToken(),
                rights.getAppStartUrl());
    }
}
