/*
 * Builds shareable content Uris for files under a package-specific authority, and maps a Uri back
 * to a File. uri2File tries three sources in order: the path of a file-scheme Uri, the primary
 * external-storage document id, and finally the display name or last path segment taken from a
 * content query.
 */
package hc.mhis.paic.com.essclibrary.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;

import android.support.annotation.Keep;

import java.io.File;

import hc.mhis.paic.com.essclibrary.configuration.EsscFileProvider;

/**
 * 文件与 Uri 互转（分享文件用 EsscFileProvider）
 */
@Keep
public class UriUtils {

    /**
     * EsscFileProvider 的 authority：包名 + ".essc.fileprovider"
     */
    @Keep
    public static String getAuthority(Context context) {
        // For example, package "a.b" gives the authority "a.b.essc.fileprovider".
        return context.getPackageName() + ".essc.fileprovider";
    }

    @Keep
    public static Uri getFileUri(Context context, File file) {
        return EsscFileProvider.getUriForFile(context, getAuthority(context), file);
    }

    /**
     * file:// 直接取路径；外部存储的文档 Uri 取其在存储上的路径；其他 content:// 只能得到文件名，返回以该名称命名的文件（用于回传给页面）
     */
    @Keep
    public static File uri2File(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath() == null ? null : new File(uri.getPath());
        }
        if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
            // Document ids look like "primary:DCIM/a.jpg". Splitting at the first colon only keeps
            // any later colons in the path. A non-primary volume, or an id with no colon, falls
            // through to the name lookup.
            String[] id = DocumentsContract.getDocumentId(uri).split(":", 2);
            if ("primary".equalsIgnoreCase(id[0]) && id.length == 2) {
                return new File(Environment.getExternalStorageDirectory(), id[1]);
            }
        }
        String name = null;
        Cursor cursor = null;
        try {
            // A failing query is swallowed, so the method falls back to the Uri's last path
            // segment.
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        // The result is a relative File holding only the name; it is null only when neither source
        // gave a name.
        return name == null ? null : new File(name);
    }
}
