package com.norlario.qd.module.social;

import static org.junit.Assert.assertEquals;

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

/**
 * G4-01: the social-insurance hub, opened by its route, shows the card balance the server holds
 * for the signed-in user, the six fixed service tiles and the server's tile of the hub's app (社保),
 * which asks a user who is not real-named to verify first.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InsuranceSearchTest {

    @Test
    public void balanceAndServiceTilesAreShown() throws Exception {
        SocialScreens.signIn("13900000401");
        InsuranceSearchActivity screen = SocialScreens.open("/module_social/InsuranceSearchActivity",
                InsuranceSearchActivity.class);
        TextView balance = screen.findViewById(R.id.tv_moneyCount);
        SocialScreens.waitFor("balance", () -> "余额:1286.50元".equals(balance.getText().toString()));

        RecyclerView tiles = screen.findViewById(R.id.recyclerView);
        @SuppressWarnings("unchecked")
        List<MenuTab> data = ((BaseQuickAdapter<MenuTab, ?>) tiles.getAdapter()).getData();
        SocialScreens.waitFor("the server's tile", () -> data.size() == 7);
        assertEquals("个人参保信息", data.get(0).getAppName());
        assertEquals("社保证明打印", data.get(5).getAppName());
        assertEquals("社保", data.get(6).getAppName());
        Phone.tap(SocialScreens.row(tiles, 6));
        assertEquals("请进行实名认证", ShadowToast.getTextOfLatestToast());
    }
}
