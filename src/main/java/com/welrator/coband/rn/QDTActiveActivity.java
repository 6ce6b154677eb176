/*
 * React Native screen that sets the shared page type to "qdtnfc" before its parent builds the
 * delegate, and fixes screen adaptation to a 375 width design. needResetAdapt compares that width
 * with the saved "designed_width", so with nothing saved, 0 differs from 375 and it returns true.
 */
package com.welrator.coband.rn;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.utils.SaveUtils;
import com.facebook.react.ReactActivityDelegate;
import com.dallanex.qingdaonfc.lib.MainActivity;

/**
 * 青岛通激活 RN 界面
 */
@Route(path = "/ReactNative/QDTActiveActivity")
public class QDTActiveActivity extends MainActivity {

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        Constant.RN_PAGE_TYPE = "qdtnfc";
        return super.createReactActivityDelegate();
    }

    public boolean needResetAdapt() {
        // 与保存的设计尺寸不一致时需要重新适配
        int size=getScreenSize();
        int lasetSize=SaveUtils.getInt(isBaseOnWidth()?"designed_width":"designed_height",0);
        return size!=lasetSize;
    }

    public boolean cancelAdapt() {
        return false;
    }

    public int getScreenSize() {
        return 375;
    }

    public boolean isBaseOnWidth() {
        return true;
    }
}
