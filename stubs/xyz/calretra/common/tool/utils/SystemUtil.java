// Stand-in for the shared toolkit of the AMPS ad-mediation SDK, which no registry serves.
package xyz.calretra.common.tool.utils;

public class SystemUtil {

    /** Whether a class of a channel SDK is on the class path. */
    public static boolean hasSdk(String className) {
        try {
            Class.forName(className, false, SystemUtil.class.getClassLoader());
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
