/*
 * Registers this library's own native modules and QR code views with React Native.
 * createNativeModules builds a new list of thirteen modules, each constructed with the same
 * application context. createViewManagers returns the two QR view managers. React Native calls
 * both methods on each package it is given while it sets up its instance, so the objects made here
 * live as long as that instance.
 */
package com.dallanex.qingdaonfc.lib.improve.rn;

import android.support.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.dallanex.qingdaonfc.lib.improve.rn.component.ReactQrCodeImageManager;
import com.dallanex.qingdaonfc.lib.improve.rn.component.ReactQrCodeManager;
import com.dallanex.qingdaonfc.lib.improve.rn.module.AccountLogicModule;
import com.dallanex.qingdaonfc.lib.improve.rn.module.AlipayModule;
import com.dallanex.qingdaonfc.lib.improve.rn.module.BusinessRouterModule;
import com.dallanex.qingdaonfc.lib.improve.rn.module.CashierPayModule;
import com.dallanex.qingdaonfc.lib.improve.rn.module.CommonUtilsModule;
import com.dallanex.qingdaonfc.lib.improve.rn.module.DeviceInfoModule;
import com.dallanex.qingdaonfc.lib.improve.rn.module.EntityCardModule;
import com.dallanex.qingdaonfc.lib.improve.rn.module.NavigationModule;
import com.dallanex.qingdaonfc.lib.improve.rn.module.NfcManagerModule;
import com.dallanex.qingdaonfc.lib.improve.rn.module.PayModule;
import com.dallanex.qingdaonfc.lib.improve.rn.module.RNViewShotModule;
import com.dallanex.qingdaonfc.lib.improve.rn.module.SampleLogicModule;
import com.dallanex.qingdaonfc.lib.improve.rn.module.SnowBallModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomReactNativePackage implements ReactPackage {

    @Override
    @NonNull
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // A fresh list is built on every call, so each React instance gets its own module objects
        // rather than shared ones; the list order is the order of the add calls below.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new SampleLogicModule(reactContext));
        modules.add(new BusinessRouterModule(reactContext));
        modules.add(new NfcManagerModule(reactContext));
        modules.add(new DeviceInfoModule(reactContext));
        modules.add(new PayModule(reactContext));
        modules.add(new EntityCardModule(reactContext));
        modules.add(new AccountLogicModule(reactContext));
        modules.add(new CommonUtilsModule(reactContext));
        modules.add(new AlipayModule(reactContext));
        modules.add(new NavigationModule(reactContext));
        modules.add(new SnowBallModule(reactContext));
        modules.add(new RNViewShotModule(reactContext));
        modules.add(new CashierPayModule(reactContext));
        return modules;

    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactApplicationContext) {
        // Arrays.asList gives a fixed-size list; callers can read it but cannot add to or remove
        // from it.
        return Arrays.asList(
                new ReactQrCodeImageManager(),
                new ReactQrCodeManager()
        );
    }


}
