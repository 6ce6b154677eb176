/*
 * Converts a GCJ-02 coordinate to WGS-84, per the method name and its 火星转84 description. transform
 * adds an offset built from the polynomial and sine series in transformLat and transformLon,
 * scaled by latitude-dependent factors. gcj02_To_Wgs84 inverts it approximately by reflection: it
 * finds the point the offset maps the input to and returns 2 × input − that point, which assumes
 * the offset barely changes between the two points.
 */
package com.galdedex.ssgjcx.util;

public class SsgjLocationUtils {

    /**
     * These constants are public, static and not final, so any assignment to them changes every
     * later conversion.
     */
    public static double a = 6378245;
    public static double ee = 0.00669342162296594323;
    public static double pi = 3.14159265358979324;
    /*
     * @Description 火星转84
     */
    public static double[] gcj02_To_Wgs84(double glat, double glng) {
        double dlat = transform(glat, glng)[0];
        double dlng = transform(glat, glng)[1];
        double mglat = glat * 2 - dlat;
        double mglng = glng * 2 - dlng;
        return new double[]{mglat, mglng};
    }

    private static double[] transform(double lat, double lon) {
        // Both series take the offsets lon − 105 and lat − 35; note that transformLat and
        // transformLon receive longitude first.
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * pi;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * pi);
        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * pi);
        double mgLat = lat + dLat;
        double mgLon = lon + dLon;
        return new double[]{mgLat, mgLon};
    }

    private static double transformLat(double lon, double lat) {
        double ret = -100.0 + 2.0 * lon + 3.0 * lat + 0.2 * lat * lat + 0.1 * lon * lat + 0.2 * Math.sqrt(Math.abs(lon));
        ret += (20.0 * Math.sin(6.0 * lon * pi) + 20.0 * Math.sin(2.0 * lon * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(lat * pi) + 40.0 * Math.sin(lat / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(lat / 12.0 * pi) + 320 * Math.sin(lat * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double lon, double lat) {
        double ret = 300.0 + lon + 2.0 * lat + 0.1 * lon * lon + 0.1 * lon * lat + 0.1 * Math.sqrt(Math.abs(lon));
        ret += (20.0 * Math.sin(6.0 * lon * pi) + 20.0 * Math.sin(2.0 * lon * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(lon * pi) + 40.0 * Math.sin(lon / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(lon / 12.0 * pi) + 300.0 * Math.sin(lon / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

}
