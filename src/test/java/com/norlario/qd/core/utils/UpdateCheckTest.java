/*
 * Opens MainActivity, runs UpdateHelper.doGetVupdate and checks the answer for two installed
 * versions. prompt() finds a showing dialog that holds update_id_ok. With the older version, the
 * prompt shows the backend's change notes, ignores back and blocks taps to the screen behind it,
 * and closes through update_id_cancel. With versionName set to the latest, only the "已是最新版本" toast
 * appears.
 */
package com.norlario.qd.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.norlario.qd.core.R;
import com.norlario.qd.core.constant.Constant;
import com.welrator.coband.MainActivity;
import com.welrator.coband.TabScreen;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The backend's version check (latest 7.1.2, optional update) answers an older installed
 * version with the update prompt, which back does not close, and a current one with "已是最新版本"
 * only.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UpdateCheckTest {

    /** The shown update prompt, else null. */
    private static Dialog prompt() {
        // Searches every dialog shown so far, not only the latest, and counts a dialog only if it
        // is still showing and contains the confirm button.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.update_id_ok) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void olderVersionGetsTheUpdatePrompt() throws Exception {
        MainActivity main = TabScreen.open(null); // installed version 1.0.0
        UpdateHelper.doGetVupdate(main);
        TabScreen.waitFor("update prompt", () -> prompt() != null);

        Dialog dialog = prompt();
        assertEquals("1. 优化首页体验\n2. 修复已知问题",
                ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());
        // Constant.FileLogFlag holds 2 once the answer arrives, the same value that marks the
        // update as optional below.
        assertEquals(2, Constant.FileLogFlag);
        // back leaves the prompt (not cancelable) and the app as they are
        Phone.back(main);
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());
        // nor does a tap on the screen behind it reach the screen
        assertThrows(Phone.Untouchable.class, () -> Phone.click(main, "rb_my"));
        assertFalse(((CompoundButton) main.findViewById(com.welrator.coband.R.id.rb_my)).isChecked());
        // an optional update (force 2) can be put off
        View later = dialog.findViewById(R.id.update_id_cancel);
        assertEquals(View.VISIBLE, later.getVisibility());
        // For an optional update the cancel button is visible, and a tap on it dismisses the
        // prompt.
        Phone.tap(later);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void currentVersionIsToldItIsTheLatest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package's versionName is changed before MainActivity opens, so the check compares
        // the latest version against itself.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "7.1.2";
        MainActivity main = TabScreen.open(null);
        UpdateHelper.doGetVupdate(main);
        // The wait is on the toast text, because no dialog is expected; prompt() then confirms
        // that none appeared.
        TabScreen.waitFor("version answer", () -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(prompt());
    }
}
