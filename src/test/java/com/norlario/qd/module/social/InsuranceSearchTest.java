package com.norlario.qd.module.social;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.module.social.activity.InsuranceSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;

/**
 * G4-01: the social-insurance hub, opened by its route, shows the card balance the server holds
 * for the signed-in user and the six fixed service tiles.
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
        assertEquals(6, data.size());
        assertEquals("个人参保信息", data.get(0).getAppName());
        assertEquals("社保证明打印", data.get(5).getAppName());
    }
}
