package hc.mhis.paic.com.essclibrary.listener;

import android.support.annotation.Keep;

import zalvalin.pingan.ai.request.biap.bean.CheckPhotoReultBean;

import java.util.Map;

/**
 * Face recognition outcomes arrive through one of three methods: a result bean, a newer map result
 * or an error map.
 */
@Keep
public interface PingAnFaceLitener {

    /**
     * 人脸识别结果
     * @param checkPhotoReultBean 人脸识别结果
     */
    @Keep
    void onResult(CheckPhotoReultBean checkPhotoReultBean);

    /**
     * 最新的人脸识别结果
     * @param versionResMap 识别结果
     */
    @Keep
    void onNewResult(Map versionResMap);

    /**
     * 人脸识别失败
     * @param errorResMap 错误信息
     */
    @Keep
    void onFaceError(Map errorResMap);

}
