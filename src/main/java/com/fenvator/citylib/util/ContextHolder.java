package com.fenvator.citylib.util;

import android.content.Context;

/**
 * 保存初始化时传入的 Context（CLConfigure.init 设置）。
 */
public class ContextHolder {
    public static Context context;
}
