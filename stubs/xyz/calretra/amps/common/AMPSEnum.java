// Stand-in for the AMPS ad-mediation SDK core, which no registry serves. Ads are an outside service:
// only the members the bundled AMPS adapters use, in their plainest form.
package xyz.calretra.amps.common;

public class AMPSEnum {

    /** Whether a video ad plays with sound. */
    public enum VideoSoundEnum {
        SUPPORT_VIDEO_SOUND(1),
        NO_VIDEO_SOUND(0);

        private final int hasSound;

        VideoSoundEnum(int hasSound) {
            this.hasSound = hasSound;
        }

        public int getHasSound() {
            return hasSound;
        }
    }
}
