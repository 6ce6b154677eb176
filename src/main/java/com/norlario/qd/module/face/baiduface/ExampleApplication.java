/*
 * Application subclass that only holds static liveness settings: an initially empty list of
 * liveness action types, with random order off, sound on and action liveness on.
 */
package com.norlario.qd.module.face.baiduface;

import android.app.Application;

import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class ExampleApplication extends Application{

    /**
     * Shared mutable list with no synchronization; it starts empty, so any liveness actions must
     * be added before use.
     */
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();
    public static boolean isLivenessRandom = false;
    public static boolean isOpenSound = true;

    public static boolean isActionLive = true;//是否为动作活体，默认为动作活体
}
