/*
 * Saves bitmaps or byte arrays to a file, by default under a per-day folder on external storage.
 * It also resolves cache directories under external storage or the app's private files directory.
 * Bitmap overloads compress to JPEG bytes and funnel into the byte-array saveFile, which returns
 * the written path or an empty string on any failure. The directory getters create missing folders
 * on each call.
 */
package com.dallanex.qingdaonfc.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.dallanex.qingdaonfc.lib.QdtApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件操作工具包
 */
public class FileUtil {
	public static String saveFile(Context context, String fileName, Bitmap bitmap) {
		// An empty root makes the byte-array saveFile choose its default dated folder.
		return saveFile(context, "", fileName, bitmap);
	}

	public static String saveFile(Context context, String sdCardPath, String fileName, Bitmap bitmap) {
		return saveFile(context, sdCardPath, fileName, bitmapToBytes(bitmap));
	}

	/**
	 * bitmap转换成byte[]类型
	 * 
	 * @param bitmap
	 * @return
	 */
	public static byte[] bitmapToBytes(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Always JPEG at quality 100, whatever extension fileName has. A null bitmap throws here,
		// outside the catch in saveFile.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		return baos.toByteArray();
	}

	/**
	 * 保存文件，失败时返回空字符串
	 * 
	 * @param root
	 *            保存目录，为空时使用SD卡下按日期命名的默认目录
	 * @param fileName
	 *            当前文件名
	 * @param fileByteArray
	 *            文件字节数组信息
	 */
	public static String saveFile(Context context, String root, String fileName, byte[] fileByteArray) {
		FileOutputStream fos = null;
		String filePath = "";
		// Formatted as yyyyMMdd, giving one default folder per day.
		String date = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
		try {
			if (null == root || root.trim().length() == 0) {
				root = Environment.getExternalStorageDirectory() + "/JiaXT/" + date + "/";
			}
			File dir = new File(root);
			if (!dir.exists()) {
				// The mkdirs result is not checked. If it fails, opening the stream throws and the
				// catch returns an empty path.
				dir.mkdirs();
			}

			File destination = new File(root, fileName + "");
			// The path is set before writing and reset in catch or finally, so a non-empty result
			// means both write and close succeeded. A null fileName becomes the name "null".
			filePath = destination.getPath();
			File file = new File(root, fileName + "");
			fos = new FileOutputStream(file);
			fos.write(fileByteArray);

		} catch (Exception e) {
			filePath = "";
		} finally {
			try {
				if (null != fos) {
					fos.close();
					fos = null;
				}
			} catch (IOException e) {
				filePath = "";
			}
		}
		return filePath;
	}

	public static String FILES = "files_";

	/**
	 * 获取文件夹目录
	 *
	 * @return
	 */
	public static String getFilesCacheDir() {
		// The result is the getPathDir root, then BmacNFC, then files_, created if missing.
		String dir = getCacheDir() + File.separator + FileUtil.FILES;
		File cacheDir = new File(dir);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		return cacheDir.getAbsolutePath();

	}

	public static File getCacheDir() {
		String dir = getPathDir() + File.separator + "BmacNFC";
		File cacheDir = new File(dir);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		return cacheDir;
	}

	public static String getPathDir() {
		if (isCanUseSD())
			// 获取SD卡的根目录
			return Environment.getExternalStorageDirectory().getAbsolutePath();
		else
			// Context对象的getFilesDir()用于获取应用程序的私有文件的目录
			return QdtApplication.getContext().getFilesDir().getAbsolutePath();
	}

	public static boolean isCanUseSD() {
		try {
			// 判断扩展存储是否准备好了
			return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	private static InputStream in;

}
