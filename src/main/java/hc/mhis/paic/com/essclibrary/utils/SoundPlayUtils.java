/*
 * Plays short voice prompts for face-detection and liveness steps through one static SoundPool,
 * keyed by the int constants below. init() builds the pool, stores the application context and
 * loads every raw clip. play() then throttles requests so a new prompt is accepted only after the
 * previous prompt's measured length has passed, and it skips a prompt equal to the last one. Clip
 * lengths are read from resource metadata and cached. setEnable() mutes or unmutes, and
 * releaseSoundPool() tears the pool down, so init() must rebuild it before play() is used again.
 */
package hc.mhis.paic.com.essclibrary.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;

import android.support.annotation.Keep;

import hc.mhis.paic.com.essclibrary.R;

/**
 * 声音播放UTIL
 */
@Keep
public class SoundPlayUtils {

    /**
     * Each constant is passed to SoundPool.play as a sound ID, while init() discards the IDs
     * returned by load. So which clip a constant plays depends on the load order in init(). The
     * same value also keys the switch in getSoundDuration.
     */
    public static final int WATCH_CAMERA = 1;
    public static final int BLINK_EYE = 2;
    public static final int DETECTION_MUlTI_FACE = 3;
    public static final int DETECTION_BLUR = 4;
    public static final int DETECTION_BRIGHT = 5;
    public static final int DETECTION_DARK = 6;
    public static final int DETECTION_FAR = 7;
    public static final int DETECTION_NEAR = 8;
    public static final int DETECTION_ILLEGAL = 9;
    public static final int LEFT_HEAD = 10;
    public static final int RIGHT_HEAD = 11;
    public static final int LOWER_HEAD = 12;
    public static final int UPPER_HEAD = 13;
    public static final int OPEN_MOUTH = 14;
    public static final int SHAKE_HEAD = 15;
    public static final int KEEP_POSE = 16;
    public static final int TIME_OUT = 17;
    public static final int GRAVITY_POSE_ERROR = 18;
    public static final int NOD_HEAD = 19;
    public static final int FEATURE_ATTACK = 20;
    public static final int NATIVE_LIVE_FAILED = 21;

    /**
     * Singleton returned by init(); its only instance method is setEnable.
     */
    public static SoundPlayUtils soundPlayUtils;
    public static SoundPool mSoundPlayer;                   //声音播放器
    private static Context mContext;
    /**
     * Last ID passed to play(); releaseSoundPool unloads only this one.
     */
    private static int mCurrentSoundId;                  //当前播放的语音
    /**
     * Together with sLastMills this defines the throttle window: play() ignores new prompts until
     * sSoundDuration ms have passed since sLastMills. Both start at 0, so the first call always
     * passes.
     */
    private static long sSoundDuration;                  //时长
    private static long sLastMills;                      //播放timeStamp
    /**
     * Caches clip length in ms by raw resource ID. Only successful reads are stored, so a clip
     * whose length cannot be read is read again on every call.
     */
    private static SparseArray<Long> mPlayDurationMap = new SparseArray<>();
    /**
     * When false, play() stays silent but still advances the throttle state.
     */
    private static boolean enable = true;
    /**
     * ID of the last prompt accepted by the throttle, used to skip back-to-back repeats; reset to
     * 0 when sound is re-enabled.
     */
    public static int sLastSoundId;                      //上一次声音

    private static final String TAG = "SoundPlayUtils";

    private static void createSoundPoolIfNeeded() {
        if (mSoundPlayer != null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(1);
            AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
            attributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attributesBuilder.build());
            mSoundPlayer = builder.build();
        } else {
            // Older constructor with one stream on the system stream type, while the builder
            // branch uses the music stream type.
            mSoundPlayer = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        }
    }

    /**
     * 获取语音时长
     *
     * @param soundId
     * @return
     */
    private static long getSoundDuration(int soundId) {
        // An ID without a case below keeps resId 0; no
        // resource has that ID, so the read fails and the 600 ms fallback is returned.
        int resId = 0;
        switch (soundId) {
            case WATCH_CAMERA:
                resId = R.raw.detection_forward;
                break;
            case BLINK_EYE:
                resId = R.raw.blink_eye;
                break;
            case DETECTION_MUlTI_FACE:
                resId = R.raw.detection_multi_face;
                break;
            case DETECTION_BLUR:
                resId = R.raw.detection_blurness;

                break;
            case DETECTION_BRIGHT:
                resId = R.raw.detection_bright;

                break;
            case DETECTION_DARK:
                resId = R.raw.detection_dark;

                break;
            case DETECTION_FAR:
                resId = R.raw.detection_far;

                break;
            case DETECTION_NEAR:
                resId = R.raw.detection_near;

                break;
            case DETECTION_ILLEGAL:
                resId = R.raw.detection_unlive;

                break;
            case LEFT_HEAD:
                resId = R.raw.left_head;
                break;
            case RIGHT_HEAD:
                resId = R.raw.right_head;
                break;
            case LOWER_HEAD:
                resId = R.raw.lower_head;

                break;
            case UPPER_HEAD:
                resId = R.raw.upper_head;

                break;
            case OPEN_MOUTH:
                resId = R.raw.open_mouth;

                break;
            case SHAKE_HEAD:
                resId = R.raw.shake_head;
                break;
            case KEEP_POSE:
                resId = R.raw.keep_pose;
                break;
            case TIME_OUT:
                resId = R.raw.time_out;
                break;
            case GRAVITY_POSE_ERROR:
                resId = R.raw.gravity_illegal;
                break;
            case NOD_HEAD:
                resId = R.raw.nod_head;
                break;
            case FEATURE_ATTACK:
                resId = R.raw.attack;
                break;
            case NATIVE_LIVE_FAILED:
                resId = R.raw.local_live_failed;
                break;
        }
        // fallback duration when the real one cannot be read
        long value = 600;

        // The cache key is the resource ID, not the prompt constant.
        Long cacheValue = mPlayDurationMap.get(resId);
        Log.e(TAG,"value=" + cacheValue + ", rawId=" + resId);

        if (cacheValue == null){
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                // Builds an android.resource URI from the package name and raw ID. If init() has
                // not run, mContext is null and the exception lands in the generic catch, giving
                // 600 ms.
                Uri uri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + resId);
                mmr.setDataSource(mContext, uri);

                //播放时长单位为毫秒（ms）
                Long playTime = Long.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                // A missing duration makes Long.valueOf throw NumberFormatException, which is
                // caught below, so the fallback is kept and nothing is cached.
                value = playTime;
                mPlayDurationMap.put(resId, value);
            } catch (IllegalArgumentException | IllegalStateException ex) {
                Log.e(TAG,"getSoundDuration error.", ex);
            } catch (Exception ex) {
                Log.e(TAG, "getSoundDuration error.", ex);
            }
        } else {
            value = cacheValue;
        }

        return value;
    }

    /**
     * init
     *
     * @param context
     */
    public static SoundPlayUtils init(Context context) {
        // Later calls keep the same instance, and enable is forced back to true each time.
        if (soundPlayUtils == null) {
            soundPlayUtils = new SoundPlayUtils();
        }
        enable = true;
        // The pool must exist before the loads below; after releaseSoundPool it is rebuilt here.
        createSoundPoolIfNeeded();
        // The application context is kept because it sits in a static field and is reused later by
        // getSoundDuration.
        mContext = context.getApplicationContext();

        // SoundPool loads asynchronously, so a play() right after init() may be silent for a clip
        // that is still loading. Each constant goes in as load's priority argument.
        mSoundPlayer.load(mContext, R.raw.detection_forward, WATCH_CAMERA);
        mSoundPlayer.load(mContext, R.raw.blink_eye, BLINK_EYE);
        mSoundPlayer.load(mContext, R.raw.detection_multi_face, DETECTION_MUlTI_FACE);
        mSoundPlayer.load(mContext, R.raw.detection_blurness, DETECTION_BLUR);
        mSoundPlayer.load(mContext, R.raw.detection_bright, DETECTION_BRIGHT);
        mSoundPlayer.load(mContext, R.raw.detection_dark, DETECTION_DARK);
        mSoundPlayer.load(mContext, R.raw.detection_far, DETECTION_FAR);
        mSoundPlayer.load(mContext, R.raw.detection_near, DETECTION_NEAR);
        mSoundPlayer.load(mContext, R.raw.detection_unlive, DETECTION_ILLEGAL);
        mSoundPlayer.load(mContext, R.raw.left_head, LEFT_HEAD);
        mSoundPlayer.load(mContext, R.raw.right_head, RIGHT_HEAD);
        mSoundPlayer.load(mContext, R.raw.lower_head, LOWER_HEAD);
        mSoundPlayer.load(mContext, R.raw.upper_head, UPPER_HEAD);
        mSoundPlayer.load(mContext, R.raw.open_mouth, OPEN_MOUTH);
        mSoundPlayer.load(mContext, R.raw.shake_head, SHAKE_HEAD);
        mSoundPlayer.load(mContext, R.raw.keep_pose, KEEP_POSE);
        mSoundPlayer.load(mContext, R.raw.time_out, TIME_OUT);
        mSoundPlayer.load(mContext, R.raw.gravity_illegal, GRAVITY_POSE_ERROR);
        mSoundPlayer.load(mContext, R.raw.nod_head, NOD_HEAD);
        mSoundPlayer.load(mContext, R.raw.attack, FEATURE_ATTACK);
        mSoundPlayer.load(mContext, R.raw.local_live_failed, NATIVE_LIVE_FAILED);

        return soundPlayUtils;
    }

    public void setEnable(boolean b) {
        enable = b;
        // Clearing sLastSoundId lets the prompt heard before muting play again on its next call
        // instead of being skipped as a repeat.
        if (enable) {
            sLastSoundId = 0;
        } else {
            mSoundPlayer.stop(sLastSoundId);
        }
    }

    public static void play(int soundID) {
        mCurrentSoundId = soundID;
        long nowMills = System.currentTimeMillis();

        // Throttle example: a prompt accepted at t=1000 with a 600 ms clip makes a call at t=1500
        // return without playing, while a call at t=1700 is accepted.
        if (nowMills - sLastMills > sSoundDuration) {
            // The window restarts with the new prompt's length even when the prompt is not played
            // below.
            sSoundDuration = getSoundDuration(soundID);
            sLastMills = System.currentTimeMillis();
            // The same prompt twice in a row, or any prompt while disabled, does not play but
            // still updates sLastSoundId.
            if (sLastSoundId != soundID && enable) {
                mSoundPlayer.play(soundID, 1, 1, 0, 0, 1);
            }

            sLastSoundId = soundID;
        }
        // TIME_OUT bypasses the throttle and repeat checks and plays on every call while enabled.
        if (soundID == TIME_OUT && enable) {
            mSoundPlayer.play(soundID, 1, 1, 0, 0, 1);
        }
    }

    public static void releaseSoundPool() {
        if (mSoundPlayer != null) {
            mSoundPlayer.autoPause();
            // Only the last requested clip is unloaded here; release() then frees the pool's
            // resources.
            if (mCurrentSoundId != 0) {
                mSoundPlayer.unload(mCurrentSoundId);
                mCurrentSoundId = 0;
            }
            mSoundPlayer.release();
            // Nulling the field lets createSoundPoolIfNeeded build a new pool. Until init() runs
            // again, play() and setEnable would hit a null pool.
            mSoundPlayer = null;
        }
    }
}
