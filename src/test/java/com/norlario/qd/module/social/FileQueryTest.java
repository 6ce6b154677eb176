/*
 * Opens the insurance hub by route and waits for its loading dialog to close. It then clicks the
 * file tile by its title string and polls the file screen until the info block shows. The
 * assertions pin the holder's name and office and check that the no-file block is hidden.
 */
package com.norlario.qd.module.social;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.norlario.qd.module.social.activity.FileQueryActivity;
import com.norlario.qd.module.social.activity.InsuranceSearchActivity;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import server.Accounts;

/** The hub's file tile shows where the account holder's personnel file is kept. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FileQueryTest {

    @Test
    public void fileOfficeIsShown() throws Exception {
        SocialScreens.signIn(Accounts.REAL_NAMED_MOBILE);
        InsuranceSearchActivity hub = SocialScreens.open("/module_social/InsuranceSearchActivity", InsuranceSearchActivity.class);
        // getLatestDialog is dereferenced directly, so this relies on the hub having shown a
        // dialog by the first poll.
        SocialScreens.waitFor("the hub loaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        // The tile is looked up by the hub's social_doc string rather than by a row position.
        Phone.click(hub, hub.getString(R.string.social_doc));
        FileQueryActivity file = SocialScreens.next(hub, FileQueryActivity.class);
        SocialScreens.waitFor("the file", () -> file.findViewById(R.id.ll_fileInfo).getVisibility() == View.VISIBLE);
        assertEquals("张三", ((TextView) file.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("青岛市人才服务中心", ((TextView) file.findViewById(R.id.tv_fileAddress)).getText().toString());
        assertEquals(View.GONE, file.findViewById(R.id.ll_fileNoInfo).getVisibility());
    }
}
