/*
 * Writes through SaveUtils and reads the values back. The tests check that two-argument calls use
 * the default "bjqd" file while three-argument calls use a named file, and that clearing a named
 * file leaves "bjqd" untouched. They also check that objects round-trip as JSON, that text which
 * is not JSON reads back as null, and that getAll returns each value with the type it was stored
 * as.
 */
package com.norlario.qd.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** SaveUtils keeps its default file "bjqd" apart from named files. */
@RunWith(RobolectricTestRunner.class)
public class SaveUtilsTest {

    /**
     * Package-private fields with no constructor arguments are enough for the JSON round trip;
     * being static, it can be built without a test instance.
     */
    public static class Sample {
        String name;
        int count;
    }

    @Before
    public void setUp() {
        // Utils is initialised with the application before every test, ahead of any SaveUtils
        // call.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void defaultFileIsBjqdAndNamedFilesAreSeparate() {
        SaveUtils.save("phone", "13800000000");
        SaveUtils.save("actdialog", "phone", "other");
        // The same key, "phone", holds different values in the default file and in "actdialog",
        // which shows the two files are kept apart.
        assertEquals("13800000000", SaveUtils.getStringWithSP("bjqd", "phone"));
        assertEquals("other", SaveUtils.getStringWithSP("actdialog", "phone", ""));

        SaveUtils.clearSP("actdialog");
        assertTrue(SaveUtils.getAll("actdialog").isEmpty());
        // Clearing "actdialog" left the default file's value in place.
        assertEquals("13800000000", SaveUtils.getString("phone"));
    }

    @Test
    public void objectsRoundTripAndBadJsonGivesNull() {
        Sample sample = new Sample();
        sample.name = "card";
        sample.count = 3;
        SaveUtils.saveObject("sample", sample);
        Sample back = SaveUtils.getObject("sample", Sample.class);
        assertEquals("card", back.name);
        assertEquals(3, back.count);

        // The same key is overwritten with text that is not JSON; getObject then returns null
        // instead of throwing.
        SaveUtils.save("sample", "{not json");
        assertNull(SaveUtils.getObject("sample", Sample.class));
    }

    @Test
    public void getAllKeepsStoredTypes() {
        SaveUtils.save("typed", "n", 7);
        SaveUtils.save("typed", "b", Boolean.TRUE);
        Map<String, ?> all = SaveUtils.getAll("typed");
        // Values keep their stored types, Integer 7 and Boolean TRUE, rather than coming back as
        // strings.
        assertEquals(7, all.get("n"));
        assertEquals(Boolean.TRUE, all.get("b"));
    }
}
