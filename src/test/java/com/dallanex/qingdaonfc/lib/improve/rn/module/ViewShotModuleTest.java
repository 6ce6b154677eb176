/*
 * Asks RNViewShot.captureScreen for a PNG temp file through JsSide, then decodes the file at the
 * returned uri and checks that it has width.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.module;

import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** RNViewShot: JS hands its options object and gets the uri of a PNG of the screen. */
@RunWith(RobolectricTestRunner.class)
public class ViewShotModuleTest {

    @Test
    public void screenIsSavedAsPng() throws Exception {
        String js = JsSide.call("RNViewShot.captureScreen [{\"format\":\"png\",\"result\":{\"kind\":[\"tmpfile\"]}}]");
        assertTrue(js, js.startsWith("[js] resolved: file:"));
        // Removes the resolved prefix and trailing whitespace, leaving a file: uri whose path is
        // then decoded.
        String path = Uri.parse(js.substring("[js] resolved: ".length()).trim()).getPath();
        // decodeFile returns null for a missing or unreadable file, and getWidth then fails the
        // test.
        assertTrue(js, BitmapFactory.decodeFile(path).getWidth() > 0);
    }
}
