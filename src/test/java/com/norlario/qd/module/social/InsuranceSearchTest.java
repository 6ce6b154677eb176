/*
 * Two accounts open the same hub: a fresh mobile with no card, and the real-named account. For the
 * fresh one the test reads the adapter's data list directly so it can name each tile. It waits for
 * the seventh, server-supplied tile, which arrives after the balance request, so the empty balance
 * is already final when checked. Tapping that tile shows a toast for the unverified user, and the
 * back control closes the hub.
 */
package com.norlario.qd.module.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.module.social.activity.InsuranceSearchActivity;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Accounts;

/**
 * The social-insurance hub, opened by its route, shows the six fixed service tiles and the
 * server's tile of the hub's app (社保), which asks a user who is not real-named to verify first; a
 * new account holds no card, so no balance shows; its back closes it. The real-named account's hub
 * shows its card's balance.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InsuranceSearchTest {

    @Test
    public void newAccountSeesNoBalanceAndTheServiceTiles() throws Exception {
        SocialScreens.signIn("13900000401");
        InsuranceSearchActivity screen = SocialScreens.open("/module_social/InsuranceSearchActivity",
                InsuranceSearchActivity.class);
        RecyclerView tiles = screen.findViewById(R.id.recyclerView);
        @SuppressWarnings("unchecked")
        List<MenuTab> data = ((BaseQuickAdapter<MenuTab, ?>) tiles.getAdapter()).getData();
        SocialScreens.waitFor("the server's tile", () -> data.size() == 7); // asked after the balance
        // Empty rather than a zero amount, because the new account holds no card.
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_moneyCount)).getText().toString());
        assertEquals("个人参保信息", data.get(0).getAppName());
        assertEquals("社保证明打印", data.get(5).getAppName());
        assertEquals("社保", data.get(6).getAppName());
        // Position 6 is the last of the seven tiles, the server's one.
        Phone.tap(SocialScreens.row(tiles, 6));
        assertEquals("请进行实名认证", ShadowToast.getTextOfLatestToast());
        // Clicked by its visible word; idle then runs the close before the finishing check.
        Phone.click(screen, "返回"); // the word on the back icon
        SocialScreens.idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void realNamedAccountSeesItsCardBalance() throws Exception {
        SocialScreens.signIn(Accounts.REAL_NAMED_MOBILE);
        InsuranceSearchActivity screen = SocialScreens.open("/module_social/InsuranceSearchActivity",
                InsuranceSearchActivity.class);
        TextView balance = screen.findViewById(R.id.tv_moneyCount);
        // The test only waits here: it passes once the text matches and fails by timeout
        // otherwise.
        SocialScreens.waitFor("balance", () -> "余额:1286.50元".equals(balance.getText().toString()));
    }
}
