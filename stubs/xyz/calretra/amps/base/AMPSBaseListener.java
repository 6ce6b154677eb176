// Stand-in for the AMPS ad-mediation SDK core, which no registry serves. Ads are an outside service:
// only the members the bundled AMPS adapters use, in their plainest form.
package xyz.calretra.amps.base;

/** Marker of the listeners the app gives to an ad. */
public interface AMPSBaseListener {
}
