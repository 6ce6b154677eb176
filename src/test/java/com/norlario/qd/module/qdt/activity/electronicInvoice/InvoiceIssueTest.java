/*
 * Walks the invoice screens of the card module against StandInBackend, building each screen by
 * hand from the intent the previous one started. The screens run from the title list and add-title
 * form, through card binding, the card list and the recharge picker, to the issue form and the
 * invoice history. Before each test a real-named account is signed in, and the tests that need a
 * bare account save a fresh number through signInAs. Intents between screens are taken with next,
 * and a result is returned to its caller with receiveResult. Native graphics let one test count
 * screen pixels to see the code picture, and another test sets the default locale to check the
 * amount format.
 */
package com.norlario.qd.module.qdt.activity.electronicInvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.TicketHistoryItemInfo;
import com.norlario.qd.module.qdt.bean.api2.CodeBalance2;
import com.norlario.qd.module.qdt.customview.CodeView;
import com.norlario.qd.module.qdt.dialog.CustomerNoticeDialog;
import com.welrator.coband.RouteScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import server.Accounts;
import server.StandInBackend;
import com.welrator.coband.host.Phone;

/**
 * A real-named user adds an invoice title, binds a card, picks one of the card's recharges
 * and issues an invoice for it; the card's invoice history shows it and the recharge is no longer
 * offered. Cards added through the notice and the cloud-card entry show on the screen with their
 * buttons; one is unbound. The riding-code account is offered for binding once, until it is bound.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen's pixels drawn
public class InvoiceIssueTest {

    /**
     * Bound by number, then expected as the cardId extra handed to the recharge picker.
     */
    private static final String CARD = "3104000012345678";

    @Before
    public void signIn() {
        // The backend must run before signIn fetches the account's token.
        StandInBackend.start();
        UserDBHelper.getInstance().clearUserInfo();
        UserDBHelper.getInstance().saveUserIdNo(null);
        UserInfo user = new UserInfo();
        user.setMobile(Accounts.REAL_NAMED_MOBILE);
        user.setUserId(Accounts.REAL_NAMED_MOBILE);
        user.setNameAuthFlag(1);
        user.setAccessToken(StandInBackend.signIn(Accounts.REAL_NAMED_MOBILE));
        UserDBHelper.getInstance().saveUserInfo(user);
    }

    @Test
    public void issuedInvoiceShowsInTheCardsHistory() throws Exception {
        // 开票信息管理: the first title slot adds a title
        DrawerInfoActivity drawer = Robolectric.buildActivity(DrawerInfoActivity.class).setup().get();
        TextView slot1 = drawer.findViewById(R.id.tv_drawer_info_head1);
        // Waits for the account's name and for the first slot to still show the add-title text, so
        // the slot is known to be empty before it is tapped.
        waitFor("the titles", () -> "张三".contentEquals(((TextView) drawer.findViewById(R.id.tv_drawer_info_name)).getText())
                && drawer.getString(R.string.str_add_head).contentEquals(slot1.getText()));
        Phone.tap(drawer.findViewById(R.id.rl_drawer_info_head1));
        idle();
        // The drawer started the add form for a result; its intent is kept so the same request can
        // be answered at receiveResult.
        ShadowActivity.IntentForResult toAdd = shadowOf(drawer).getNextStartedActivityForResult();
        AddHeadActivity add = Robolectric.buildActivity(AddHeadActivity.class, toAdd.intent).setup().get();
        Phone.tap(add.findViewById(R.id.rb_select_company));
        ((EditText) add.findViewById(R.id.et_drawer_head)).setText("青岛示例有限公司");
        ((EditText) add.findViewById(R.id.et_tax_num)).setText("91370200MA3C00000X");
        ((EditText) add.findViewById(R.id.et_email)).setText("invoice@example.com");
        Phone.tap(add.findViewById(R.id.bt_commit));
        idle();
        // The form finishes only after the server has accepted the title, so waiting for finish
        // waits for the save.
        waitFor("the title saved", add::isFinishing);
        // Results are not passed between activities built by hand, so the form's result code and
        // intent are handed to the drawer here, after which the slot is expected to show the new
        // title.
        shadowOf(drawer).receiveResult(toAdd.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitFor("the title shown", () -> "青岛示例有限公司".contentEquals(slot1.getText()));

        // a card bound by number (the cloud-card entry)
        AddCardActivity bind = Robolectric.buildActivity(AddCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddCardActivity.class).putExtra("type", 3)
                        .putExtra("cardType", "0081").putExtra("cardCity", "2660")
                        .putExtra("mobile", Accounts.REAL_NAMED_MOBILE)).setup().get();
        ((EditText) bind.findViewById(R.id.edt_card_no)).setText(CARD);
        ((EditText) bind.findViewById(R.id.et_add_card_name)).setText("通勤卡");
        Phone.tap(bind.findViewById(R.id.bt_add_card));
        idle();
        // Finishing the bind screen is the sign that the server bound the card.
        waitFor("bound", bind::isFinishing);

        // the card's 开票 button on the screen, then one recharge picked
        BusCardActivity cards = Robolectric.buildActivity(BusCardActivity.class).setup().get();
        ListView cardList = cards.findViewById(R.id.lv_bus_card);
        // The list is filled after a server call, so one row means the bound card has loaded.
        waitFor("the card", () -> cardList.getChildCount() == 1);
        Phone.tap(cardList.getChildAt(0).findViewById(R.id.btn_card_drawer));
        Intent toPick = next(cards, InvoiceFromCardActivity.class);
        assertEquals(CARD, toPick.getStringExtra("cardId"));
        InvoiceFromCardActivity pick = Robolectric.buildActivity(InvoiceFromCardActivity.class, toPick).setup().get();
        ListView recharges = pick.findViewById(R.id.lv_information);
        // This card has two recharges on the backend; checking the first one makes the sum 50.00.
        waitFor("the card's recharges", () -> recharges.getChildCount() == 2);
        Phone.tap(recharges.getChildAt(0).findViewById(R.id.checkbox_invoice_money_select));
        assertEquals("50.00", ((TextView) pick.findViewById(R.id.tv_money_num)).getText().toString());
        Phone.tap(pick.findViewById(R.id.bt_invoice_next));
        idle();

        // The issue form is started with the title saved earlier as its head.
        InvoiceInformationActivity issue = Robolectric.buildActivity(InvoiceInformationActivity.class, next(pick, InvoiceInformationActivity.class)).setup().get();
        assertEquals("青岛示例有限公司", ((TextView) issue.findViewById(R.id.tv_invoice_head)).getText().toString());
        // The notice dialog opens with the form and must be confirmed before commit is tapped.
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_notice_confirm)); // the billing notice: 继续开票
        Phone.tap(issue.findViewById(R.id.bt_commit));
        idle();
        waitFor("issued", issue::isFinishing);
        assertEquals("开票成功", ShadowToast.getTextOfLatestToast());

        // the card's 开票记录: the code in the dialog's picture, which the screen shows, opens it
        long before = grey(Phone.shot(cards));
        Phone.tap(cardList.getChildAt(0).findViewById(R.id.btn_card_check));
        // More than 5000 extra grey pixels shows the code picture was drawn on the screen; for
        // example, 12000 before and 20000 after passes.
        assertTrue("the code's picture on the screen", grey(Phone.shot(cards)) - before > 5000);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_code)).setText(CodeView.getInstance().getCode());
        // The code typed into the dialog is the one CodeView holds, so the check opens the
        // history.
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_code));
        InvoiceHistoryActivity history = Robolectric.buildActivity(InvoiceHistoryActivity.class, next(cards, InvoiceHistoryActivity.class)).setup().get();
        ListView issued = history.findViewById(R.id.lv_invoice_history);
        waitFor("the invoice", () -> issued.getAdapter().getCount() == 1);
        assertEquals("50.00", ((TicketHistoryItemInfo) issued.getAdapter().getItem(0)).getTotalAmount());

        // The picker is reopened with the same intent: of the two recharges only one is left, and
        // next must still be visible.
        InvoiceFromCardActivity again = Robolectric.buildActivity(InvoiceFromCardActivity.class, toPick).setup().get();
        ListView left = again.findViewById(R.id.lv_information);
        waitFor("the recharge left", () -> left.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, again.findViewById(R.id.bt_invoice_next).getVisibility());
    }

    @Test
    public void twoCardsAddedShowTheirButtonsAndOneIsUnbound() throws Exception {
        // A fresh number keeps this test clear of cards the real-named account already has.
        signInAs("1350001" + String.format("%04d", System.nanoTime() % 10000));
        RouteScreen.post("/qdt-nfc/mobileAPI/qdt/addInvoice", "{\"invoiceTitle\":\"个人\"}"); // adding a card needs a title
        // The controller is kept so the screen can be paused and resumed after each bind.
        ActivityController<BusCardActivity> screen = Robolectric.buildActivity(BusCardActivity.class).setup();
        BusCardActivity cards = screen.get();
        ListView list = cards.findViewById(R.id.lv_bus_card);
        for (String card : new String[]{"3104000012340001", "3104000012340002"}) {
            Phone.tap(cards.findViewById(R.id.ll_add_card)); // 添加卡片: the notice, then the kinds of card
            // In the second round the latest dialog may still be the chooser from the first, so
            // the test waits until a CustomerNoticeDialog is the latest.
            waitFor("the notice", () -> ShadowDialog.getLatestDialog() instanceof CustomerNoticeDialog);
            View ok = ShadowDialog.getLatestDialog().findViewById(R.id.btn_notice);
            // The notice text is the first child of the button's parent and must be the bind-card
            // notice string.
            assertEquals(cards.getString(R.string.str_qdt_bind_card_notice),
                    ((TextView) ((ViewGroup) ok.getParent()).getChildAt(0)).getText().toString());
            Phone.tap(ok);
            Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_cloud_card));
            // Each card is named 卡 plus its last digit (charAt(15)), giving 卡1 and 卡2.
            AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class, next(cards, AddCardActivity.class)).setup().get();
            ((EditText) add.findViewById(R.id.edt_card_no)).setText(card);
            ((EditText) add.findViewById(R.id.et_add_card_name)).setText("卡" + card.charAt(15));
            Phone.tap(add.findViewById(R.id.bt_add_card));
            waitFor("bound", add::isFinishing);
            // The test relies on resume to refill the list with the card just bound.
            screen.pause().resume();
        }
        waitFor("both cards on the screen", () -> list.getChildCount() == 2);
        // The first row's unbind is tapped, so the card left must be the second one.
        Phone.tap(list.getChildAt(0).findViewById(R.id.btn_card_unbind)); // 解绑, confirmed
        // The OK button is searched for by its text in the activity's own view tree.
        tap(cards.getWindow().getDecorView(), cards.getString(android.R.string.ok));
        waitFor("one card left", () -> list.getChildCount() == 1);
        assertEquals("3104000012340002", ((TextView) list.getChildAt(0).findViewById(R.id.tv_card_id)).getText().toString());
    }

    /** The pixels of the code picture's ground colour. */
    private static long grey(Bitmap screen) {
        // getPixels copies every pixel row by row with the width as stride, and only exact matches
        // of rgb(238, 238, 238) are counted.
        int[] pixels = new int[screen.getWidth() * screen.getHeight()];
        screen.getPixels(pixels, 0, screen.getWidth(), 0, 0, screen.getWidth(), screen.getHeight());
        return java.util.Arrays.stream(pixels).filter(pixel -> pixel == Color.rgb(238, 238, 238)).count();
    }

    private static boolean tap(View view, String text) {
        // Depth-first: the search stops at the first TextView with that text whose tap returns
        // true; a match whose tap returns false lets the search go on. It returns false if no tap
        // succeeds.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && Phone.tap(view)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Saves a user with only a mobile, a user id and a token, without the name-auth flag the
     * signIn method sets.
     */
    private static void signInAs(String mobile) {
        UserInfo user = new UserInfo();
        user.setMobile(mobile);
        user.setUserId(mobile);
        user.setAccessToken(StandInBackend.signIn(mobile));
        UserDBHelper.getInstance().saveUserInfo(user);
    }

    @Test
    public void ridingCodeAccountIsOfferedUntilBound() throws Exception {
        String mobile = "1350000" + String.format("%04d", System.nanoTime() % 10000);
        signInAs(mobile);
        AtomicReference<String> opened = new AtomicReference<>();
        // The riding code is opened through the module first so the account has an entry to bind;
        // only ok ends the wait, so a failure code runs to the timeout.
        QDTModule.getInstance().openRidingCode(new QDTWebCallBack<QDTBase<CodeBalance2>>() {
            @Override
            public void onSuccess(QDTBase<CodeBalance2> response) {
                opened.set("ok");
            }

            @Override
            public void onFailure(String code, String message) {
                opened.set(code);
            }
        });
        waitFor("riding code opened", () -> "ok".equals(opened.get()));

        // the card-type chooser's 乘车码 entry
        QrListActivity accounts = Robolectric.buildActivity(QrListActivity.class).setup().get();
        ListView list = accounts.findViewById(R.id.lv_qr_code);
        waitFor("the account", () -> list.getChildCount() == 1);
        // The entry offered is 01 followed by the mobile number.
        assertEquals("01" + mobile, list.getAdapter().getItem(0));
        Phone.tap(list.getChildAt(0));
        Intent toBind = next(accounts, AddCardActivity.class);
        assertEquals("0080", toBind.getStringExtra("cardType"));
        AddCardActivity bind = Robolectric.buildActivity(AddCardActivity.class, toBind).setup().get();
        assertEquals("01" + mobile, ((TextView) bind.findViewById(R.id.tv_add_card_no)).getText().toString());
        ((EditText) bind.findViewById(R.id.et_add_card_name)).setText("乘车码");
        Phone.tap(bind.findViewById(R.id.bt_add_card));
        waitFor("bound", bind::isFinishing);

        // A new chooser built after the bind must show its no-data view and an empty adapter.
        QrListActivity after = Robolectric.buildActivity(QrListActivity.class).setup().get();
        waitFor("nothing left to bind", () -> after.findViewById(R.id.tv_qr_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) after.findViewById(R.id.lv_qr_code)).getAdapter().getCount());
    }

    @Test
    public void issueScreenOpensOnAPhoneWithADecimalComma() throws Exception {
        // The default locale is kept and restored in finally, so later tests in the same JVM are
        // not affected by the change.
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            com.norlario.qd.module.qdt.bean.api2.InvoiceInfo2 title = new com.norlario.qd.module.qdt.bean.api2.InvoiceInfo2();
            title.setInvoiceTitle("个人");
            // The form gets one title, the total 50.00 and an empty list of recharges.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceInformationActivity.class)
                    .putExtra("invoiceHeaders", new java.util.ArrayList<>(java.util.Collections.singletonList(title)))
                    .putExtra("cardId", CARD).putExtra("total", "50.00")
                    .putParcelableArrayListExtra("canInvoiceItemInfos", new java.util.ArrayList<>());
            InvoiceInformationActivity issue = Robolectric.buildActivity(InvoiceInformationActivity.class, intent).setup().get();
            // The total goes in as 50.00 and comes out as 50,00, so the form formats it with the
            // default locale.
            assertEquals("50,00 元", ((TextView) issue.findViewById(R.id.tv_invoice_num)).getText().toString());
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }

    /** The screen of this class started last (intents started before it stay in Robolectric's one list). */
    private static Intent next(Activity activity, Class<? extends Activity> screen) throws InterruptedException {
        // A one-slot array lets the lambda keep the peeked intent.
        Intent[] started = new Intent[1];
        // Only the head of the started list is peeked and nothing is removed while waiting, so an
        // older intent of another class at the head makes this wait the full 15 s and fail.
        waitFor("the next screen", () -> (started[0] = shadowOf(activity).peekNextStartedActivity()) != null
                && screen.getName().equals(started[0].getComponent().getClassName()));
        // The intent is only removed once it is known to be the wanted screen.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void idle() {
        // Runs the due main-looper tasks, which in PAUSED mode run only when idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 15000 ms, with an idle before each check and a 20 ms sleep between
        // checks.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }
}
