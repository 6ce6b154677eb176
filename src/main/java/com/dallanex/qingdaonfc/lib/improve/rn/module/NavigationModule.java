/*
 * A React Native bridge module that turns a start point, parallel arrays of via-point latitudes,
 * longitudes and names, and an end point into AMap LatLng and Poi objects. Both bridge methods
 * take the same arguments and run the same steps, so a change to one usually belongs in the other.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.module;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;

import java.util.ArrayList;
import java.util.List;

public class NavigationModule extends ReactContextBaseJavaModule {

    /**
     * Holds the ReactApplicationContext given to the constructor, typed as a plain Android
     * Context.
     */
    private Context context;

    public NavigationModule(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;
    }

    @Override
    public String getName() {
        // JavaScript finds the module under this string, so renaming it breaks the JS callers.
        return "NavigationModule";
    }

    // Builds the start, via and end points; no navigation is started from them here.
    @ReactMethod
    public void ToNaviPage(double startLat, double startLng, String startName, ReadableArray throLatArray, ReadableArray throLngArray, ReadableArray throNameArray, double endLat, double endLng, String endName) {
        LatLng startLatLng = new LatLng(startLat, startLng);
        Poi start = new Poi(startName, startLatLng, "");
        List<Poi> poiList = new ArrayList<>();
        // A null or empty latitude array skips the loop and leaves the via-point list empty; only
        // the latitude array sets how many via points are built.
        if (throLatArray != null && throLatArray.size() > 0) {
            for (int i = 0; i < throLatArray.size(); i++) {
                // Default label used when the names array is null or shorter than the index; with
                // three latitudes and one name, points 1 and 2 get this label.
                String stringPoint = "途经点";
                if (throNameArray != null && throNameArray.size() > i) {
                    stringPoint = throNameArray.getString(i);
                }
                // The longitude array is read at the same index, so it must be non-null and at
                // least as long as the latitude array.
                LatLng latLng = new LatLng(throLatArray.getDouble(i), throLngArray.getDouble(i));
                Poi poi = new Poi(stringPoint, latLng, "");
                poiList.add(poi);
            }
        }
        LatLng endLatLng = new LatLng(endLat, endLng);
        Poi end = new Poi(endName, endLatLng, "");
    }

    // Builds the start, via and end points; no navigation is started from them here.
    @ReactMethod
    public void ToDirectNavi(double startLat, double startLng, String startName, ReadableArray throLatArray, ReadableArray throLngArray, ReadableArray throNameArray, double endLat, double endLng, String endName) {
        LatLng startLatLng = new LatLng(startLat, startLng);
        Poi start = new Poi(startName, startLatLng, "");
        List<Poi> poiList = new ArrayList<>();
        // Same via-point rules as ToNaviPage: latitudes set the count, names fall back to the
        // default label, longitudes must match in length.
        if (throLatArray != null && throLatArray.size() > 0) {
            for (int i = 0; i < throLatArray.size(); i++) {
                String stringPoint = "途经点";
                if (throNameArray != null && throNameArray.size() > i) {
                    stringPoint = throNameArray.getString(i);
                }
                LatLng latLng = new LatLng(throLatArray.getDouble(i), throLngArray.getDouble(i));
                Poi poi = new Poi(stringPoint, latLng, "");
                poiList.add(poi);
            }
        }
        LatLng endLatLng = new LatLng(endLat, endLng);
        Poi end = new Poi(endName, endLatLng, "");
    }
}
