/*
 * Returns one fixed app-private file, pic.jpg, shared and overwritten by every caller.
 */
package com.baidu.ocr.ui.util;

import android.content.Context;

import java.io.File;

public class OCRFileUtil {
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
