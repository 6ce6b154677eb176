/*
 * Two tests of the credit area, both opened by route after signIn. The first opens the credit page
 * for an account without a rating and waits for the loading dialog to close before checking that
 * "我的券" is hidden. It then face-verifies that account on the server and opens a fresh credit page,
 * where the entry must appear. The second opens MyQuanActivity and checks each of its three
 * ViewPager pages for the expected ticket count.
 */
package com.welrator.coband.qdScore;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welrator.coband.R;
import com.welrator.coband.RouteScreen;
import com.welrator.coband.TabScreen;
import com.welrator.coband.qdScore.activity.MyQuanActivity;
import com.welrator.coband.qdScore.activity.QdScoreMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The credit page opened by its route offers "我的券" only to a rated account (face
 * authenticated on the server), not to one without a rating; "我的券" splits the account's tickets
 * into unused, used and expired pages.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CreditScoreTest {

    @Test
    public void scoreEntryOnlyForRatedAccount() throws Exception {
        RouteScreen.signIn("13800000032");
        QdScoreMainActivity unrated = RouteScreen.open("/app/QdScoreMainActivity", null, QdScoreMainActivity.class);
        TextView look = unrated.findViewById(R.id.tv_look_score);
        // the loading dialog stays up until the credit answer is handled
        TabScreen.waitFor("credit answer", () -> !ShadowDialog.getLatestDialog().isShowing());
        // An account without a rating gets no "我的券" entry.
        assertEquals(View.GONE, look.getVisibility());

        // Face verification on the server gives the account its rating. A second page is opened so
        // the new state is read from a fresh credit answer.
        RouteScreen.post("/usercenter/mobileAPI/user/face/verify/v2", "{\"image\":\"face-image-of-the-account\"}");
        QdScoreMainActivity rated = RouteScreen.open("/app/QdScoreMainActivity", null, QdScoreMainActivity.class);
        TextView ratedLook = rated.findViewById(R.id.tv_look_score);
        TabScreen.waitFor("rated account", () -> ratedLook.getVisibility() == View.VISIBLE);
    }

    @Test
    public void ticketPagesSplitByState() throws Exception {
        RouteScreen.signIn("13800000040");
        MyQuanActivity quan = RouteScreen.open("/app/MyQuanActivity", null, MyQuanActivity.class);
        ViewPager pager = quan.findViewById(R.id.viewpager);
        int[] expected = {0, 0, 1}; // the carbon one past its date (no show or museum order paid)
        for (int page = 0; page < 3; page++) {
            // Pages are read in pager order: unused, used, expired.
            Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
            // The count is copied into an effectively final local so the lambda can use it.
            int count = expected[page];
            // Besides the view existing and the count matching, a page expected to be empty must
            // also show empty_text. A list that simply has not loaded yet therefore does not pass
            // as empty.
            TabScreen.waitFor("page " + page, () -> fragment.getView() != null && ((RecyclerView) fragment.getView()
                    .findViewById(R.id.recyclerView)).getAdapter().getItemCount() == count
                    && (count > 0 || fragment.getView().findViewById(R.id.empty_text).getVisibility() == View.VISIBLE));
        }
    }
}
