/*
 * Robolectric shadow that answers ARouter's class listing from directories on the test class path.
 * The package name becomes a resource path, every file: URL for that path is listed, and the names
 * of the .class files directly inside become fully qualified class names.
 */
package com.welrator.coband.host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * Host part: on a phone ARouter finds its generated route tables by scanning the APK's dex files.
 * Robolectric has no dex, so this lists the classes of that package from the class path instead.
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws java.io.IOException {
        Set<String> names = new HashSet<>();
        String path = packageName.replace('.', '/');
        Enumeration<URL> dirs = ShadowARouterClassUtils.class.getClassLoader().getResources(path);
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            // Resources inside jars come as jar: URLs and are skipped, so only classes compiled
            // into directories are found.
            if (!"file".equals(url.getProtocol())) {
                continue;
            }
            File[] files;
            try {
                // Lists only this one directory, not its subdirectories, so classes of subpackages
                // are left out. listFiles gives null when the path is not a directory, which is
                // handled below.
                files = new File(url.toURI()).listFiles();
            } catch (URISyntaxException e) {
                continue;
            }
            for (File file : files == null ? new File[0] : files) {
                String name = file.getName();
                if (name.endsWith(".class")) {
                    // For example, package a.b with the file C.class gives a.b.C; nested classes
                    // such as C$1.class are listed too.
                    names.add(packageName + "." + name.substring(0, name.length() - ".class".length()));
                }
            }
        }
        return names;
    }
}
