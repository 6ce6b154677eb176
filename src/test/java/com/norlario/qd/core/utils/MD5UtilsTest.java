/*
 * Checks MD5Utils against the MD5 of "abc" and of the empty string. digest16 is characters 9 to 24
 * of the 32-character digest: from 900150983cd24fb0d6963f7d28e17f72 it takes 3cd24fb0d6963f7d.
 */
package com.norlario.qd.core.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The 16-character password digest is the middle of the 32-character MD5. */
public class MD5UtilsTest {

    @Test
    public void digests() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Utils.digest32("abc"));
        assertEquals("3cd24fb0d6963f7d", MD5Utils.digest16("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Utils.digest32(""));
    }
}
