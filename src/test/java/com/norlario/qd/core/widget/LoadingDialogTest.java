/*
 * Checks on a Robolectric application context that the loading dialog's title view starts hidden
 * after show, then becomes visible with the given text once setTitle is called.
 */
package com.norlario.qd.core.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.norlario.qd.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The loading dialog inflates its layout from src/main/res; its title shows once set. */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void titleShowsOnceSet() {
        LoadingDialog dialog = new LoadingDialog(RuntimeEnvironment.getApplication());
        dialog.show();
        TextView title = dialog.findViewById(R.id.tv_title);
        // The same TextView reference is read before and after setTitle, so setTitle must update
        // this view in place.
        assertEquals(View.GONE, title.getVisibility());
        dialog.setTitle("Loading");
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("Loading", title.getText().toString());
    }
}
