package com.norlario.qd.module.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.norlario.qd.module.social.activity.ELeCommonWebActivity;
import com.norlario.qd.module.social.activity.InsuranceSearchActivity;
import com.norlario.qd.module.social.activity.SocialProvePrintActivity;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import server.Accounts;

/** 保存 on a printed certificate's page puts a picture of the page into the phone's album; its close closes it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CertificateSaveTest {

    @Test
    public void saveKeepsThePageInTheAlbum() throws Exception {
        SocialScreens.signIn(Accounts.REAL_NAMED_MOBILE);
        InsuranceSearchActivity hub = SocialScreens.open("/module_social/InsuranceSearchActivity", InsuranceSearchActivity.class);
        RecyclerView tiles = hub.findViewById(R.id.recyclerView);
        SocialScreens.waitFor("the hub's tiles", () -> tiles.getAdapter().getItemCount() == 7); // the loading closes with them
        Phone.tap(SocialScreens.row(tiles, 5));
        SocialProvePrintActivity print = SocialScreens.next(hub, SocialProvePrintActivity.class);
        SocialScreens.tap(print, R.id.ll_personal);
        ELeCommonWebActivity page = SocialScreens.next(print, ELeCommonWebActivity.class);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SocialScreens.tap(page, R.id.tv_finish);
        SocialScreens.waitFor("saved", () -> ShadowToast.showedToast("保存成功"));
        ShadowContentResolver.InsertStatement saved = shadowOf(page.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        assertEquals("image/jpeg", saved.getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        Phone.click(page, "关闭"); // the word on the close icon
        SocialScreens.idle();
        assertTrue(page.isFinishing());
    }
}
