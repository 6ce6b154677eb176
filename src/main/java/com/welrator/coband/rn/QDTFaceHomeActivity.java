/*
 * React Native screen registered under the ID card route that logs the launching MenuTab and the
 * face_auth_flag extra on creation. It sets the shared page type to "qdtnfc" before the parent
 * builds its delegate and uses a fixed 375 width design for screen adaptation.
 */
package com.welrator.coband.rn;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.utils.SaveUtils;
import com.facebook.react.ReactActivityDelegate;
import com.dallanex.qingdaonfc.lib.MainActivity;

/**
 * 青岛通人脸识别 RN 界面
 */
@Route(path = "/idcard/IDCardActivity")
public class QDTFaceHomeActivity extends MainActivity {
    private String tagString = "QDTFaceHomeActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null){
            LogUtils.e(tagString,"getIntent() != null)");
            MenuTab menuTab = (MenuTab)getIntent().getSerializableExtra("menuTab");
            if (menuTab != null) {
                LogUtils.e(tagString, "menuTab"+GsonUtils.toJson(menuTab));
            }
            // Defaults to -1 when the extra is missing; the value is only logged here.
            int face_auth_flag=getIntent().getIntExtra("face_auth_flag",-1);
            LogUtils.e(tagString, "face_auth_flag="+face_auth_flag);

        }
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        Constant.RN_PAGE_TYPE = "qdtnfc";
        return super.createReactActivityDelegate();
    }

    public boolean needResetAdapt() {
        // 与保存的设计尺寸不一致时需要重新适配
        int size=getScreenSize();
        // isBaseOnWidth is always true, so the key is "designed_width"; with nothing saved the
        // default 0 differs from 375 and a reset is reported.
        int lasetSize=SaveUtils.getInt(isBaseOnWidth()?"designed_width":"designed_height",0);
        return size!=lasetSize;
    }

    public boolean cancelAdapt() {
        return false;
    }

    public int getScreenSize() {
        // Design size used by needResetAdapt; changing it makes the next comparison with the saved
        // width report a reset.
        return 375;
    }

    public boolean isBaseOnWidth() {
        return true;
    }

}
