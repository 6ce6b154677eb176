/*
 * Walks the certificate services in one test. Tile 5 opens the print menu. The personal entry
 * opens a web screen whose html extra must hold the record title and the holder's name. The equity
 * entry opens the apply form, where the region is picked and confirmed by the platform's OK text
 * and three text fields are filled before submitting. A confirm dialog then leads to the submitted
 * status. The steps are fixed in order, since each screen is built from the intent the one before
 * it started.
 */
package com.norlario.qd.module.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norlario.qd.module.social.activity.ELeCommonWebActivity;
import com.norlario.qd.module.social.activity.InsuranceSearchActivity;
import com.norlario.qd.module.social.activity.PersonEquityApplyActivity;
import com.norlario.qd.module.social.activity.SocialProvePrintActivity;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import server.Accounts;

/**
 * A certificate prints as the account's own page; a personal-equity order, its region
 * picked from the shipped province list, is shown as submitted.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProvePrintTest {

    @Test
    public void certificateAndEquityOrder() throws Exception {
        SocialScreens.signIn(Accounts.REAL_NAMED_MOBILE);
        InsuranceSearchActivity hub = SocialScreens.open("/module_social/InsuranceSearchActivity", InsuranceSearchActivity.class);
        RecyclerView tiles = hub.findViewById(R.id.recyclerView);
        SocialScreens.waitFor("the hub's tiles", () -> tiles.getAdapter().getItemCount() == 7); // the loading closes with them
        // Position 5 is the last of the six fixed tiles.
        Phone.tap(SocialScreens.row(tiles, 5));
        SocialProvePrintActivity print = SocialScreens.next(hub, SocialProvePrintActivity.class);

        SocialScreens.tap(print, R.id.ll_personal);
        ELeCommonWebActivity page = SocialScreens.next(print, ELeCommonWebActivity.class);
        // Checked through the intent's html extra, not a web view, so this is the content the
        // print screen passed on.
        String html = page.getIntent().getStringExtra("html");
        assertTrue(html, html.contains("个人权益记录") && html.contains("张三"));

        // The print screen is tapped again; the test still holds it after the web screen started,
        // so the second entry is on the same instance.
        SocialScreens.tap(print, R.id.ll_personalApply);
        PersonEquityApplyActivity apply = SocialScreens.next(print, PersonEquityApplyActivity.class);
        // The commit block shows while no order exists; the end of the test checks that it hides
        // after submission.
        assertEquals(View.VISIBLE, apply.findViewById(R.id.ll_equityCommit).getVisibility());
        SocialScreens.tap(apply, R.id.ll_chooseAddress);
        // Matched by the platform's OK string from resources, so the lookup follows whatever
        // locale the test runs in.
        String ok = apply.getString(android.R.string.ok);
        View[] submit = new View[1];
        // Polls the form's content tree for a view showing the OK text until the picker has been
        // added.
        SocialScreens.waitFor("the region picker", () -> (submit[0] = find(apply.findViewById(android.R.id.content), ok)) != null);
        Phone.tap(submit[0]);
        SocialScreens.idle();
        // The confirmed region is written into the address field as province, city and district
        // joined with no separator.
        assertEquals("山东省青岛市市南区", ((TextView) apply.findViewById(R.id.tv_yjdz)).getText().toString());

        ((EditText) apply.findViewById(R.id.edt_detailAddress)).setText("香港中路1号");
        ((EditText) apply.findViewById(R.id.edt_phone)).setText("13912345678");
        ((EditText) apply.findViewById(R.id.edt_yzbm)).setText("266071");
        SocialScreens.tap(apply, R.id.tv_confirm);
        // The dialog must be showing and hold a tv_confirm view, which sets it apart from any
        // other dialog that is latest.
        SocialScreens.waitFor("submitted", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        SocialScreens.tapInDialog(R.id.tv_confirm);
        TextView status = apply.findViewById(R.id.tv_status);
        SocialScreens.waitFor("the order", () -> "已提交，待邮寄".equals(status.getText().toString()));
        // The stored address is the picked region followed directly by the detail typed above.
        assertEquals("山东省青岛市市南区香港中路1号", ((TextView) apply.findViewById(R.id.tv_address)).getText().toString());
        assertEquals(View.GONE, apply.findViewById(R.id.ll_equityCommit).getVisibility());
    }

    /**
     * Depth-first search that returns the first view, in child order, whose text equals text
     * exactly; contentEquals compares the CharSequence without turning it into a String. It
     * returns null when nothing matches, which waitFor treats as not yet found.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
