/*
 * Gives React Native one native module of the app's own, RNBridgeModule, and no view managers.
 * React Native calls both create methods with the application context.
 */
package com.welrator.coband.rn;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.welrator.coband.rn.account.RNBridgeModule;

import java.util.Collections;
import java.util.List;

/**
 * The app's own React Native modules. The JS names "AccountLogicModule", "Alipay" and
 * "CashierPayModule" are already served by the NFC library's modules of those names. React Native
 * refuses a second module under one name unless it returns canOverrideExistingModule() true, and
 * then it replaces the first; UserInfoModule, AlipayModule and CashierPayModule of this app do
 * not, and replacing the library's AccountLogicModule would take from JS the methods the library's
 * screens call, so they are not added again.
 */
public class AppReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A new module is built for each context passed in. singletonList returns a fixed-size
        // list, so adding another module means replacing this call, for example with
        // Arrays.asList.
        return Collections.<NativeModule>singletonList(new RNBridgeModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
