/*
 * Builds SelfDialog and PopSelfDialog on a set-up activity, registers listeners that append a tag
 * to the shared taps list, then taps buttons and checks both the texts shown and the order in
 * which listeners ran. The constructor arguments pick the mode. SelfDialog's four-argument form
 * with 2 shows yes and no and hides confirm, while its three-argument form shows only confirm.
 * PopSelfDialog hides cancel in the three-argument form and shows it when given a trailing 2.
 */
package com.norlario.qd.core.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.norlario.qd.core.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import com.welrator.coband.host.Phone;

/** SelfDialog and PopSelfDialog show their texts and report the button tapped. */
@RunWith(RobolectricTestRunner.class)
public class SelfDialogTest {

    private Activity activity;
    /**
     * JUnit makes a new instance for each test method, so this list holds only the current test's
     * taps.
     */
    private final List<String> taps = new ArrayList<>();

    @Before
    public void setUp() {
        // A new activity is built and set up before each test, so every dialog attaches to a
        // resumed activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void twoButtonDialogReportsYesAndNo() {
        SelfDialog dialog = new SelfDialog(activity, "提 示", "登录已失效", 2);
        dialog.setYesOnclickListener("确定", () -> taps.add("yes"));
        dialog.setNoOnclickListener("取消", () -> taps.add("no"));
        dialog.show();

        assertEquals("提 示", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("登录已失效", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.confirm).getVisibility());

        Phone.tap(dialog.findViewById(R.id.no));
        Phone.tap(dialog.findViewById(R.id.yes));
        // The list matches the tap order, so each button reaches only its own listener.
        assertEquals(List.of("no", "yes"), taps);
    }

    @Test
    public void singleButtonDialogShowsOnlyConfirm() {
        SelfDialog dialog = new SelfDialog(activity, "提示", "已保存");
        dialog.setConfirmOnclickListener("知道了", () -> taps.add("confirm"));
        dialog.show();

        assertEquals(View.GONE, dialog.findViewById(R.id.yes).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.no).getVisibility());
        TextView confirm = dialog.findViewById(R.id.confirm);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        assertEquals("知道了", confirm.getText().toString());
        Phone.tap(confirm);
        assertEquals(List.of("confirm"), taps);
    }

    @Test
    public void popDialogHidesCancelInSingleButtonMode() {
        PopSelfDialog single = new PopSelfDialog(activity, 1, "开通成功");
        single.setConfirmOnclickListener("好的", () -> taps.add("confirm"));
        single.show();
        assertEquals("开通成功", ((TextView) single.findViewById(R.id.message)).getText().toString());
        assertEquals(View.GONE, single.findViewById(R.id.cancel).getVisibility());
        Phone.tap(single.findViewById(R.id.confirm));

        PopSelfDialog both = new PopSelfDialog(activity, 0, "确认取消？", 2);
        both.setCancelOnclickListener("再想想", () -> taps.add("cancel"));
        both.show();
        TextView cancel = both.findViewById(R.id.cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertEquals("再想想", cancel.getText().toString());
        Phone.tap(cancel);
        // The list still holds the first dialog's confirm, so it proves each dialog's listener ran
        // exactly once.
        assertEquals(List.of("confirm", "cancel"), taps);
    }
}
