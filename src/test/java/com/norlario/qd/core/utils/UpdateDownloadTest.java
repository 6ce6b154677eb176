package com.norlario.qd.core.utils;

import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import com.norlario.qd.core.R;
import com.welrator.coband.MainActivity;
import com.welrator.coband.TabScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * G1-10: 立即更新 downloads the new version into the phone's storage, which is mounted (the stand-in
 * serves no new APK, so the download ends as failed).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UpdateDownloadTest {

    @Test
    public void updateNowDownloads() throws Exception {
        MainActivity main = TabScreen.open(null);
        UpdateHelper.doGetVupdate(main);
        TabScreen.waitFor("update prompt", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.update_id_ok) != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.update_id_ok).performClick();
        TabScreen.waitFor("the download's end", () -> ShadowToast.showedToast("下载失败"));
        assertFalse(ShadowToast.showedToast("SD卡未就绪"));
    }
}
