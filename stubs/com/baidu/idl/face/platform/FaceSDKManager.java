// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), which no registry serves.
// Face liveness is an outside SDK with a native engine and a licence: here the licence check always
// refuses, so no face is ever detected.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.util.Log;

import com.baidu.idl.face.platform.listener.IInitCallback;

public class FaceSDKManager {

    /** Error code of initialize: the licence was refused. */
    public static final int ERROR_LICENCE_REFUSED = -1;

    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private FaceConfig mFaceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    /** Checks the licence; here it is always refused. */
    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        // Unlike the SDK, which checks the licence and calls initSuccess when it is valid, this
        // stub always calls initFailure and ignores the context and licence names.
        Log.i("FaceSDKManager", "initialize licenseId=" + licenseId + " file=" + licenseFileName + " -> licence refused");
        if (callback != null) {
            callback.initFailure(ERROR_LICENCE_REFUSED, "licence refused");
        }
    }

    public FaceConfig getFaceConfig() {
        return mFaceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        mFaceConfig = faceConfig;
    }

    public void release() {
    }
}
