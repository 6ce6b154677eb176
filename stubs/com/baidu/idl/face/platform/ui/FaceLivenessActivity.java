// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), which no registry serves.
// Face liveness is an outside SDK with a native engine and a licence: here the licence check always
// refuses, so no face is ever detected.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

/** Base screen of a liveness check (the user performs the configured actions). */
public class FaceLivenessActivity extends Activity {

    /** The settings of this check, shared with FaceSDKManager. */
    protected FaceConfig mFaceConfig;
    /** Set once the check has completed with an OK status. */
    protected boolean mIsCompletion = false;
    /** Dark cover over the screen, shown while a dialog asks the user what to do next. */
    protected View mViewBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFaceConfig = FaceSDKManager.getInstance().getFaceConfig();
        // This stub builds only a black screen with a hidden cover, while the SDK's activity opens
        // the camera, prompts for each configured action and calls onLivenessCompletion itself, so
        // here that call never comes on its own.
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mViewBg = new View(this);
        mViewBg.setBackgroundColor(Color.parseColor("#99000000"));
        mViewBg.setVisibility(View.GONE);
        root.addView(mViewBg, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    /**
     * Called with the outcome of the check. With the licence refused no check runs here, so only a
     * caller (e.g. a test) reports one; an OK status marks the check complete.
     */
    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLiveness) {
        Log.i("FaceLivenessActivity", "onLivenessCompletion " + status + " " + message);
        if (status == FaceStatusNewEnum.OK) {
            mIsCompletion = true;
        }
    }
}
