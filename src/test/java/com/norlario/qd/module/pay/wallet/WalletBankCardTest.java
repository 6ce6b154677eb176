package com.norlario.qd.module.pay.wallet;

import static com.norlario.qd.module.pay.PayScreens.openRoute;
import static com.norlario.qd.module.pay.PayScreens.shown;
import static com.norlario.qd.module.pay.PayScreens.waitFor;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.module.pay.PayScreens;
import com.norlario.qd.module.pay.wallet.activity.WalletBankCardManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Accounts;

/**
 * G3-12: the card manager, opened on its wallet tab by its route, lists the card the wallet was
 * opened with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WalletBankCardTest {

    @Test
    public void theWalletTabListsTheWalletsCard() {
        PayScreens.signInRealNamed("975310");
        PayScreens.openWallet("6216610009998887776", Accounts.REAL_NAMED_MOBILE);
        Bundle extras = new Bundle();
        extras.putString("type", "1");
        WalletBankCardManagerActivity page = openRoute("/module_pay/WalletBankCardManagerActivity", extras,
                WalletBankCardManagerActivity.class);
        View screen = page.getWindow().getDecorView();
        assertTrue(shown(screen), waitFor(() -> shown(screen).contains("中国银行")));
        assertTrue(shown(screen), shown(screen).contains("7776"));
    }
}
