/*
 * React Native module, registered to JavaScript as "RNBridgeModule", exposing two calls. encryptSM
 * builds an EC public key from the Base64-decoded Constant.SMPK, encrypts the seed with
 * SMUtils.sm2Encrypt, digests it with SMUtils.sm3, and returns both as a JSON string through the
 * callback. nativeToRN emits whatever event name and payload are currently stored in
 * RNBridgeConstant, so native code has to set those static fields before JavaScript calls it.
 */
package com.welrator.coband.rn.account;

import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.utils.security.SMUtils;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class RNBridgeModule extends ReactContextBaseJavaModule {


    private ReactApplicationContext context;

    /**
     * Stays null if the BouncyCastle provider cannot supply an EC factory; encryptSM then answers
     * every call with an empty string.
     */
    private KeyFactory keyFactory;

    public RNBridgeModule(@Nonnull ReactApplicationContext context) {
        super(context);
        this.context = context;
        keyFactory = null;
        try {
            keyFactory = KeyFactory.getInstance("EC", new BouncyCastleProvider());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    @Nonnull
    @Override
    public String getName() {
        return "RNBridgeModule";
    }

    @ReactMethod
    public void encryptSM(String seed, Callback callback) {
        // Empty input or a missing key factory yields "" instead of an error, so JavaScript sees
        // an empty string as the failure result.
        if (keyFactory == null || TextUtils.isEmpty(seed)) {
            if (callback != null) {
                callback.invoke("");
            }
            return;
        }
        if (callback == null) {
            return;
        }
        PublicKey pubKey = null;
        try {
            // The key is decoded and rebuilt on every call; X509EncodedKeySpec expects the
            // SubjectPublicKeyInfo encoding.
            pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(EncodeUtils.base64Decode(Constant.SMPK)));
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
            callback.invoke("");
            return;
        }
        // getBytes uses the platform default charset, which is UTF-8 on Android, for both the
        // ciphertext and the digest.
        byte[] en = SMUtils.sm2Encrypt(seed.getBytes(), pubKey);
        String enStr = Base64.encodeToString(en, Base64.NO_WRAP);
        String sign = ConvertUtils.bytes2HexString(SMUtils.sm3(seed.getBytes()));
        Map<String, String> map = new HashMap<>();
        map.put("data", enStr);
        map.put("sign", sign);
        // Resulting JSON has "data" as Base64 ciphertext without line breaks and "sign" as the hex
        // digest of the plaintext seed; HashMap gives no fixed key order.
        callback.invoke((new Gson()).toJson(map));
    }


    @ReactMethod
    public void nativeToRN() {
        sendEventToRN(RNBridgeConstant.eventName, RNBridgeConstant.params);

    }


    private void sendEventToRN(String event, String params) {
        // A null or empty event name makes this a no-op, so nativeToRN emits nothing until
        // RNBridgeConstant.eventName is set.
        if (context == null || TextUtils.isEmpty(event)) return;
        com.blankj.utilcode.util.LogUtils.e("nativeToRN", event);
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(event, params);
    }


}
