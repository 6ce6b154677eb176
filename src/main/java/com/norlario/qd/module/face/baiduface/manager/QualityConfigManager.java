/*
 * Keeps one process-wide QualityConfig chosen by grade: readQualityFile replaces the stored
 * thresholds and getConfig hands back whatever was stored last. Callers must read a grade first,
 * because before any read getConfig yields null.
 */
package com.norlario.qd.module.face.baiduface.manager;

import android.content.Context;

import com.norlario.qd.module.face.baiduface.model.QualityConfig;

/**
 * 人脸质量等级管理：readQualityFile 按等级（0 正常，1 宽松，2 严格）选出一组阈值，getConfig 取回。
 * 未知等级时 getConfig 返回 null。
 */
public class QualityConfigManager {

    public static final int QUALITY_NORMAL = 0;
    public static final int QUALITY_LOW = 1;
    public static final int QUALITY_HIGH = 2;

    private static QualityConfigManager instance;

    private QualityConfig mQualityConfig;

    private QualityConfigManager() {
    }

    public static synchronized QualityConfigManager getInstance() {
        if (instance == null) {
            instance = new QualityConfigManager();
        }
        return instance;
    }

    /**
     * Each call overwrites the previous config. Grade 1 gives 0.8 for blur and occlusions,
     * illumination 30 to 240 and 20 for all three angles; grade 2 gives 0.4, 50 to 200 and 10.
     */
    public void readQualityFile(Context context, int qualityGrade) {
        switch (qualityGrade) {
            case QUALITY_NORMAL:
                mQualityConfig = new QualityConfig(0.6f, 40f, 220f, 0.6f, 0.6f, 0.6f, 0.6f, 0.6f, 15);
                break;
            case QUALITY_LOW:
                mQualityConfig = new QualityConfig(0.8f, 30f, 240f, 0.8f, 0.8f, 0.8f, 0.8f, 0.8f, 20);
                break;
            case QUALITY_HIGH:
                mQualityConfig = new QualityConfig(0.4f, 50f, 200f, 0.4f, 0.4f, 0.4f, 0.4f, 0.4f, 10);
                break;
            default:
                // Any other grade clears the stored config, so a later getConfig returns null
                // rather than the previous set.
                mQualityConfig = null;
                break;
        }
    }

    public QualityConfig getConfig() {
        return mQualityConfig;
    }
}
