/*
 * Prepares a child with a linked bill through AppModule, then opens ChildDetailActivity by its
 * ARouter route with the child, tree and role extras. It checks the unpaid bills listed, that
 * tapping one opens GxpayActivity with the order and amount, and that a picked and cropped head
 * photo is uploaded and served back byte for byte. The started helper takes the wanted screen's
 * intent from the application's shared list, and call turns one AppModule callback into a returned
 * result. Every wait drains the paused main looper while StandInBackend replies on other threads.
 */
package com.norlario.qd.module.tree.ui.childdetail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.pay.GxpayActivity;
import com.norlario.qd.module.tree.R;
import com.norlario.qd.module.tree.api.AppModule;
import com.norlario.qd.module.tree.bean.ChildIndexRes;
import com.norlario.qd.module.tree.bean.ChildInfoSaveReq;
import com.welrator.coband.host.Phone;
import com.welrator.coband.host.PhoneApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import server.StandInBackend;

/**
 * The child's page, opened by the tree page's bridge route, lists the school bills a
 * confirmed bill change linked; tapping an unpaid bill makes its education order and opens the pay
 * screen with it and its amount; a photo picked and cropped on the head becomes the child's photo,
 * served back as uploaded.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChildDetailTest {

    @Test
    public void billsArePaidAndThePhotoChanged() throws Exception {
        signIn("13900002301");
        ChildInfoSaveReq child = new ChildInfoSaveReq();
        child.setName("小树");
        // Relation 0 is paired with its name "爸爸" in the save request.
        child.setBabyRelation(0);
        child.setBabyRelationName("爸爸");
        // The save's result is the tree page address, from which the tree id is read below.
        String treeUrl = this.<String>call(o -> AppModule.getInstance().saveChildBillInfo(child, o));
        ChildInfoSaveReq billChange = new ChildInfoSaveReq();
        billChange.setBillpaymentInfoId("bill-1");
        // A change that carries only a bill id links "bill-1" to the child, and this is what makes
        // bills show on the page.
        call(o -> AppModule.getInstance().updateChild(billChange, o));
        String treeId = Uri.parse(treeUrl).getQueryParameter("treeId");
        // Builds the child id from the tree id, so "tree-5" would give "child-5-1".
        String childId = treeId.replace("tree-", "child-") + "-1";

        ARouter.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("childId", childId);
        extras.putString("treeId", treeId);
        extras.putInt("role", 0);
        // The extras travel with the route, so the built screen receives childId, treeId and role
        // 0.
        ARouter.getInstance().build("/module_tree/ChildDetailActivity").with(extras).navigation(host);
        ChildDetailActivity screen = Robolectric.buildActivity(ChildDetailActivity.class,
                started(ChildDetailActivity.class)).setup().get();

        // a title header, then the two unpaid bills
        waitFor("the bills", () -> screen.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals("小树", screen.tree_tv_child_name.getText().toString());
        // Views exist only after layout, and findViewByPosition returns null until the rows are
        // drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the phone draws the bills
        // Position 1 is the first bill, because position 0 is the header.
        View bill = screen.recyclerView.getLayoutManager().findViewByPosition(1);
        assertEquals("未缴费", bill.<TextView>findViewById(R.id.tree_tv_bill_state).getText().toString());
        assertEquals("600.00元", bill.<TextView>findViewById(R.id.tree_tv_bill_money).getText().toString());

        // The tap makes the bill's order on the server before the pay screen starts, so started
        // polls for it.
        Phone.tap(bill);
        Intent pay = started(GxpayActivity.class);
        // The trade id must begin with "JYJF"; the full id is shown if it does not.
        assertTrue(pay.getStringExtra("TradeId"), pay.getStringExtra("TradeId").startsWith("JYJF"));
        TextView total = Robolectric.buildActivity(GxpayActivity.class, pay).setup().get().findViewById(R.id.tv_totalAmount);
        // contentEquals compares the expected text with the CharSequence the view holds, whatever
        // its type.
        waitFor("the bill's amount at the pay screen", () -> "600.00".contentEquals(total.getText()));

        // the head: the gallery's pick, then the phone's crop app writes the picture where it was told
        Phone.tap(screen.tree_iv_head);
        Phone.pick(screen);
        Intent chooser = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            chooser = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next : chooser; // past the gallery's pick
        }
        PhoneApps.opened(screen, chooser, System.out);
        // The crop request inside the chooser's EXTRA_INTENT names, through EXTRA_OUTPUT, the file
        // the crop app writes, and its bytes are what the upload must carry.
        Uri output = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] photo = Files.readAllBytes(new File(output.getPath()).toPath());
        // decodeByteArray returns null for data it cannot read, so this line also proves the file
        // holds a picture.
        assertEquals(600, BitmapFactory.decodeByteArray(photo, 0, photo.length).getWidth());
        // The upload is counted on the backend, since nothing visible changes on the screen when
        // it lands.
        waitFor("the photo saved", () -> StandInBackend.requestCount("/tree/mobileAPI/child/change/image") == 1);

        ChildIndexRes index = this.<ChildIndexRes>call(o -> AppModule.getInstance().getChildIndex(childId, o));
        // The stored image address is fetched directly so the served bytes can be compared with
        // the cropped file.
        try (InputStream in = new URL(index.getImage()).openStream()) {
            ByteArrayOutputStream served = new ByteArrayOutputStream();
            in.transferTo(served);
            assertArrayEquals(photo, served.toByteArray());
        }
        // the bill with an order is now being paid
        assertEquals(2, index.getBillUnPayList().get(0).getOrderStatus());
    }

    /**
     * Runs one AppModule request through the lambda, waits for onSuccess to store the reply and
     * returns its result; onFailure throws AssertionError.
     */
    private <T> T call(Consumer<BaseHttpObserver<BaseResBean<T>>> request) throws InterruptedException {
        AtomicReference<BaseResBean<T>> reply = new AtomicReference<>();
        request.accept(new BaseHttpObserver<BaseResBean<T>>() {
            @Override
            public void onSuccess(BaseResBean<T> response) {
                reply.set(response);
            }

            @Override
            public void onFailure(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        waitFor("the reply", () -> reply.get() != null);
        return reply.get().getResult();
    }

    /** The next screen of this class started (earlier ones in the shared list are passed over). */
    private static Intent started(Class<?> screen) throws InterruptedException {
        // A one-element array lets the lambda hand the match back.
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            Intent next;
            // Intents for other screens, such as the host's, are consumed and dropped while
            // searching.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Starts the backend, gets a token for the mobile number and stores the user, using the mobile
     * number as the user id.
     */
    private static void signIn(String mobile) {
        StandInBackend.start();
        UserInfo user = new UserInfo();
        user.setMobile(mobile);
        user.setUserId(mobile);
        user.setAccessToken(StandInBackend.signIn(mobile));
        UserDBHelper.getInstance().saveUserInfo(user);
    }

    /**
     * Polls up to 200 times with 25 ms sleeps, for about 5 seconds, draining the main looper
     * before each check; the final assertion reports the given description.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }
}
