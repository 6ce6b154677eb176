/*
 * Tests the recent-app store in ARouterUtils directly, with no screens. Before every test, Utils
 * is initialised with the application and the list is emptied, so each test starts from nothing.
 * The tests add MenuTab entries that carry only an id, plus the uneditable flag in one case, and
 * compare the stored id list in order.
 */
package com.norlario.qd.core.base.arouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.bean.MenuTab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Recent apps keep at most 8 nine-digit ids, newest first, each once. */
@RunWith(RobolectricTestRunner.class)
public class RecentAppLocalTest {

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        ARouterUtils.deleteRecentAppLocal();
    }

    private static MenuTab tab(String appId) {
        MenuTab tab = new MenuTab();
        tab.setAppId(appId);
        return tab;
    }

    @Test
    public void keepsEightNewestFirst() {
        for (int i = 1; i <= 9; i++) {
            // Adds ids 100000001 to 100000009. The ninth add goes past the cap of eight, so the
            // oldest, 100000001, drops out.
            ARouterUtils.addRecentAppLocal(tab("10000000" + i));
        }
        assertEquals(Arrays.asList("100000009", "100000008", "100000007", "100000006",
                "100000005", "100000004", "100000003", "100000002"), ARouterUtils.getRecentAppLocal());

        // Adding an id that is already stored moves it to the front instead of storing a second
        // copy, and the length stays eight.
        ARouterUtils.addRecentAppLocal(tab("100000005"));
        assertEquals(Arrays.asList("100000005", "100000009", "100000008", "100000007",
                "100000006", "100000004", "100000003", "100000002"), ARouterUtils.getRecentAppLocal());
    }

    @Test
    public void onlyEditableNineDigitIdsAreStored() {
        // None of these five reaches the list: eight digits, ten digits, blanks, the nine-digit
        // 200800002, and an uneditable entry.
        ARouterUtils.addRecentAppLocal(tab("12345678"));
        ARouterUtils.addRecentAppLocal(tab("1234567890"));
        ARouterUtils.addRecentAppLocal(tab("  "));
        ARouterUtils.addRecentAppLocal(tab("200800002"));
        MenuTab fixed = tab("300000001");
        fixed.setUneditable(1);
        ARouterUtils.addRecentAppLocal(fixed);
        assertTrue(ARouterUtils.getRecentAppLocal().isEmpty());

        ARouterUtils.addRecentAppLocal(tab("300000002"));
        assertEquals(Arrays.asList("300000002"), ARouterUtils.getRecentAppLocal());
    }

    @Test
    public void deleteEmptiesTheList() {
        ARouterUtils.addRecentAppLocal(tab("300000003"));
        ARouterUtils.deleteRecentAppLocal();
        assertTrue(ARouterUtils.getRecentAppLocal().isEmpty());
    }
}
