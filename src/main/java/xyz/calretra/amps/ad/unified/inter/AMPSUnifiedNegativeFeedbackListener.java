/*
 * Single callback, fired when a dislike complaint succeeds.
 */
package xyz.calretra.amps.ad.unified.inter;

public interface AMPSUnifiedNegativeFeedbackListener {
    void onComplainSuccess();
}
