/*
 * Layout kinds that a native item reports through getAdPattern.
 */
package xyz.calretra.amps.ad.unified.inter;

public enum AMPSUnifiedPattern {
    AD_PATTERN_TEXT_IMAGE,
    AD_PATTERN_3_IMAGES,
    AD_PATTERN_VIDEO,
    AD_PATTERN_HTML,
    AD_PATTERN_UNKNOWN;
}
