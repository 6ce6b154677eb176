/*
 * Lazily builds one ReactNativeHost and caches it in a static field for the whole process. The
 * first call's arguments decide the bundle name, debug flag, CodePush key and server URL, and
 * extra packages. Later calls return that same host and ignore their arguments. The host loads its
 * JS bundle through CodePush and runs with the "index" entry module. Its package list puts the
 * platform and third-party packages first, then CustomReactNativePackage, then the caller's
 * packages.
 */
package com.dallanex.qingdaonfc.lib.improve.rn;

import android.app.Application;

import cn.qiuxiang.react.amap3d.AMap3DPackage;
import cn.qiuxiang.react.geolocation.AMapGeolocationPackage;

import com.BV.LinearGradient.LinearGradientPackage;
import com.airbnb.android.react.lottie.LottiePackage;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.horcrux.svg.SvgPackage;
import com.microsoft.codepush.react.CodePush;
import com.reactnative.ivpusic.imagepicker.PickerPackage;
import com.reactnativecommunity.viewpager.RNCViewPagerPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.rnfs.RNFSPackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.theweflex.react.WeChatPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.reactnative.camera.RNCameraPackage;

public class QdtReactNativeManager {
    /**
     * Shared by every caller; the shown code sets it once and never clears it.
     */
    private static ReactNativeHost mReactNativeHost;

    public static ReactNativeHost getReactNativeHost(final Application application, final String jsBundleName, final boolean isDebug, final String codePushKey, final String codePushUrl, final ReactPackage... appPackages) {
        // Example: a first call with isDebug true followed by a call with isDebug false still
        // returns the first host, so developer support stays on.
        if (mReactNativeHost != null) {
            return mReactNativeHost;
        }
        mReactNativeHost = new ReactNativeHost(application) {
            @Override
            protected String getJSBundleFile() {
                // CodePush turns the bundle name into a file path, which can point to a downloaded
                // update instead of the bundle shipped with the app.
                return CodePush.getJSBundleFile(jsBundleName);
            }

            @Override
            public boolean getUseDeveloperSupport() {
                return isDebug;
            }

            @Override
            protected List<ReactPackage> getPackages() {
                // CodePush gets the same key, server URL and debug flag that were passed to
                // getReactNativeHost. CustomReactNativePackage exposes this library's own modules
                // and views; the app's own packages come after them.
                List<ReactPackage> packages = new ArrayList<>(Arrays.<ReactPackage>asList(
                        new MainReactPackage(),
                        new RNCameraPackage(),
                        new PickerPackage(),
                        new WeChatPackage(),
                        new CodePush(codePushKey, application, isDebug, codePushUrl),
                        new RNCViewPagerPackage(),
                        new RNGestureHandlerPackage(),
                        new ReanimatedPackage(),
                        new AMapGeolocationPackage(),
                         new AMap3DPackage(),
                        new RNFSPackage(),
                        new RNCWebViewPackage(),
                        new LottiePackage(),
                        new SvgPackage(),
                        new LinearGradientPackage(),
                        new CustomReactNativePackage()
                ));
                // appPackages is a varargs array. With no packages passed it is empty and the list
                // is left as built above.
                packages.addAll(Arrays.asList(appPackages));
                return packages;
            }

            @Override
            protected String getJSMainModuleName() {
                // When developer support is on, this entry module name is what gets requested from
                // the packager.
                return "index";
            }
        };
        return mReactNativeHost;
    }
}
