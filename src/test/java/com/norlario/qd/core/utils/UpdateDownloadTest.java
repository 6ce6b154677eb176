/*
 * Opens MainActivity signed in, switches to the mine tab, waits for its six rows and taps the
 * fourth (检查更新), then taps update_id_ok on the prompt that follows. It then waits for an activity
 * start and checks that it is a VIEW intent with the Android package MIME type. The downloaded
 * 712.apk in FileUtil's root directory must carry Version-Name 7.1.2 in its manifest, and the last
 * toast must read "更新成功".
 */
package com.norlario.qd.core.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.norlario.qd.core.R;
import com.welrator.coband.MainActivity;
import com.welrator.coband.TabScreen;

import java.io.File;
import java.util.jar.JarFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.welrator.coband.host.Phone;

/**
 * 立即更新 on the prompt that the mine tab's 检查更新 brings downloads the latest version's
 * package from its address and hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UpdateDownloadTest {

    @Test
    public void updateDownloadsThePackageForTheInstaller() throws Exception {
        MainActivity main = TabScreen.open("13800000041");
        Phone.tap(main.findViewById(com.welrator.coband.R.id.rb_my));
        RecyclerView items = main.findViewById(com.welrator.coband.R.id.my_recycler_view);
        // All six rows must be laid out before the child at index 3, the 检查更新 row, can be tapped.
        TabScreen.waitFor("mine items", () -> items.getChildCount() == 6);
        Phone.tap(items.getChildAt(3)); // 检查更新
        // Waits for a latest dialog that holds update_id_ok, so any other dialog does not end the
        // wait.
        TabScreen.waitFor("update prompt", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.update_id_ok) != null);
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.update_id_ok));

        Intent[] install = new Intent[1];
        Application app = RuntimeEnvironment.getApplication();
        // The installer intent appears only after the download finishes, so the test polls the
        // application's started activities for it.
        TabScreen.waitFor("installer", () -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The package is opened as a jar so its manifest's main attributes can be read;
        // try-with-resources closes the file.
        try (JarFile apk = new JarFile(new File(FileUtil.getRootDirPath(app), "712.apk"))) {
            assertEquals("7.1.2", apk.getManifest().getMainAttributes().getValue("Version-Name"));
        }
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
    }
}
