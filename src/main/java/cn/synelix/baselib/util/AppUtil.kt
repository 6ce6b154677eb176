/*
 * Reads the app's own version name and code from its PackageManager entry; JvmName exposes them to
 * Java as static AppUtil methods.
 */
@file:JvmName("AppUtil")

package cn.synelix.baselib.util

import android.content.Context

/**
 * 获取版本号
 * @param context 上下文对象
 */
fun getVersionName(context: Context): String {
        return context.packageManager.getPackageInfo(
                context.packageName, 0).versionName
}

/**
 * 获取版本码
 * @param context 上下文对象
 */
fun getVersionCode(context: Context): Int {
        return context.packageManager.getPackageInfo(
            context.packageName, 0).versionCode
}
