package com.norlario.qd.module.pay.wallet;

import static com.norlario.qd.module.pay.PayScreens.nextStarted;
import static com.norlario.qd.module.pay.PayScreens.openRoute;
import static com.norlario.qd.module.pay.PayScreens.shown;
import static com.norlario.qd.module.pay.PayScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.pay.PayScreens;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.api.WalletModule;
import com.norlario.qd.module.pay.wallet.activity.WalletAddBankCardActivity;
import com.norlario.qd.module.pay.wallet.activity.WalletBankCardFragment;
import com.norlario.qd.module.pay.wallet.activity.WalletBankCardManagerActivity;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import server.Accounts;

/**
 * The card manager, opened on its wallet tab by its route, lists the card the wallet
 * was opened with, as a debit card; each tab's add-card footer leads to binding another card (the
 * pay-code tab's once the pay code is open); a card row's 解绑 takes touches only once the row is swiped
 * open, and asks first; unbinding a pay-code card asks for the pay password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WalletBankCardTest {

    @Test
    public void theWalletTabListsTheWalletsCard() {
        PayScreens.signInRealNamed("975310");
        PayScreens.openWallet("6216610009998887776", Accounts.REAL_NAMED_MOBILE);
        PayScreens.bindWalletCard("6222020001112223334", Accounts.REAL_NAMED_MOBILE); // a wallet with two cards
        AtomicBoolean payCode = new AtomicBoolean();
        // Opens the pay code with the pay password given in signInRealNamed and the flag value
        // "1", so that the manager's pay-code tab has its footer enabled.
        WalletModule.getInstance().updateQrFlag("975310", "1", new BaseHttpObserver<BaseResBean>() {
            @Override
            public void onSuccess(BaseResBean bean) {
                payCode.set(true);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        assertTrue("pay code opened", waitFor(payCode::get));
        Bundle extras = new Bundle();
        extras.putString("type", "1");
        WalletBankCardManagerActivity page = openRoute("/module_pay/WalletBankCardManagerActivity", extras,
                WalletBankCardManagerActivity.class);
        View screen = page.getWindow().getDecorView();
        // 7776 is the last four digits of the card the wallet was opened with, the first of the
        // two cards.
        assertTrue(shown(screen), waitFor(() -> shown(screen).contains("中国银行")));
        assertTrue(shown(screen), shown(screen).contains("7776"));
        assertTrue(shown(screen), waitFor(() -> shown(screen).contains("储蓄卡")));

        // each tab's add-card footer: the wallet's binds another card to the open wallet, the pay
        // code's opens the bank's card-binding page
        assertTrue("wallet state", waitFor(() -> page.mAccountOpen && page.mPaymentCodeOpen));
        for (Fragment tab : page.getSupportFragmentManager().getFragments()) {
            if (tab instanceof WalletBankCardFragment) {
                RecyclerView cards = tab.getView().findViewById(R.id.recyclerView);
                // The footer is the first child of the adapter's footer layout, and its text is
                // read before the tab is selected.
                View footer = ((BaseQuickAdapter<?, ?>) cards.getAdapter()).getFooterLayout().getChildAt(0);
                assertTrue(shown(footer), shown(footer).contains("添加银行卡"));
                Phone.click(page, tab.getArguments().getBoolean("isFromWallet") ? "电子钱包卡管理" : "银联付款码卡管理"); // its tab first
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the pager turns to its page
                Phone.tap(footer);
                // The add-card start is read straight after the footer tap and checked in the
                // branch below, whose check depends on the tab.
                Intent add = nextStarted();
                // 解绑 lies under the closed card row: no touch reaches it until the row is swiped open
                shown(cards);
                View unbind = cards.getChildAt(0).findViewById(R.id.ll_jieBang);
                // The latest dialog is kept so the test can prove the refused tap opened none.
                android.app.Dialog before = ShadowDialog.getLatestDialog();
                Phone.Untouchable refused = assertThrows(Phone.Untouchable.class, () -> Phone.tap(unbind));
                assertTrue(refused.getMessage(), refused.getMessage().contains("is not shown"));
                assertSame("no dialog opened", before, ShadowDialog.getLatestDialog());
                // The swipe is made on the row holding 解绑, which uncovers it so the next tap is
                // accepted.
                Phone.swipe((View) unbind.getParent(), "left");
                Phone.tap(unbind);
                View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
                assertTrue(shown(ask), shown(ask).contains("确定解绑该银行卡吗？"));
                // On the wallet tab the unbind is cancelled. getBooleanExtra is given a default of
                // true, so a missing IS_OPEN_CARD extra would also fail this check.
                if (tab.getArguments().getBoolean("isFromWallet")) {
                    Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative));
                    assertEquals(WalletAddBankCardActivity.class.getName(), add.getComponent().getClassName());
                    assertFalse(add.getBooleanExtra("IS_OPEN_CARD", true));
                } else {
                    String bankPage = add.getStringExtra("url");
                    assertTrue(bankPage, bankPage.contains("/bindCard?channelCode=CLOUDPAY"));
                    // 解绑 a card: once confirmed, the password dialog says what it asks for
                    Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive));
                    View pwd = ShadowDialog.getLatestDialog().getWindow().getDecorView();
                    // The trailing space comes from shown, which adds a space after each
                    // TextView's text.
                    assertTrue(shown(pwd), shown(pwd).contains("请输入支付密码 验证支付密码以解绑银行卡 "));
                }
            }
        }
    }

    /** A real-named user with no wallet yet is told to open one first, not let into adding a wallet card. */
    @Test
    public void theWalletFooterAsksAUserWithNoWalletToOpenOne() {
        PayScreens.signIn("13800000061"); // the seed account's wallet may be open by now
        UserInfo user = UserDBHelper.getInstance().getUserInfo();
        // Only the real-name flag is set, which is what lets this user reach the footer's wallet
        // check instead of a real-name notice.
        user.setNameAuthFlag(1);
        UserDBHelper.getInstance().saveUserInfo(user);
        Bundle extras = new Bundle();
        extras.putString("type", "1");
        WalletBankCardManagerActivity page = openRoute("/module_pay/WalletBankCardManagerActivity", extras,
                WalletBankCardManagerActivity.class);
        // mWalletInfo is filled only once the backend's wallet answer has arrived, and the
        // footer's decision depends on it.
        assertTrue("wallet info", waitFor(() -> ReflectionHelpers.getField(page, "mWalletInfo") != null));
        Phone.click(page, "+ 添加银行卡");
        assertEquals("请先开通钱包账户", ShadowToast.getTextOfLatestToast());
        // Only the toast answers the tap: no activity is started from the page.
        assertEquals(null, org.robolectric.Shadows.shadowOf(page).getNextStartedActivity());
    }
}
