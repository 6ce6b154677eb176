/*
 * Runs a string through a chain of codecs named by a comma-separated strategy, and runs the
 * reversed chain to decrypt. encrypt builds the stage list in order and adds Base64 after each
 * stage or once at the end, depending on B64Model. decrypt builds the same list backwards by
 * adding to the front. The AES stage is created once, on first use, with the config set by
 * initAesConfig at that moment.
 */
package xyz.calretra.common.v2.encrypt.impl;

import android.text.TextUtils;

import java.util.LinkedList;

import xyz.calretra.common.v2.encrypt.ILinkedEncrypt;

/**
 * link 加解密实现
 */
public class LinkedEncryptImpl implements ILinkedEncrypt {

    @Override
    public String encrypt(String data,String strategy, B64Model b64Model, boolean enableSourceOnError) {

        LinkedList<String> p = new LinkedList<>();

        if(!TextUtils.isEmpty(strategy)){
            String[] linkedArray = (strategy.split(","));
            for (String m : linkedArray) {
                // A token that appears twice is kept once, so "1001,1001" runs AES a single time.
                // With STEP_BY_STEP, "1001,101" becomes 1001, -999, 101, -999.
                if(!p.contains(m.trim())){
                    p.addLast(m.trim());
                    if(b64Model == B64Model.STEP_BY_STEP){
                        p.addLast(ENCRYPT_BASE64);
                    }
                }
            }
        }

        if(b64Model == B64Model.AS_LAST_OR_FIRST){
            p.addLast(ENCRYPT_BASE64);
        }


        byte[] cd = encodeLinked(data.getBytes(), p);
        if(cd != null){
            // The result bytes become a String with the default charset. When Base64 is the last
            // stage, that text is plain ASCII.
            return new String(cd);
        }

        // When a stage fails, the caller's flag decides between returning the unchanged input and
        // returning null.
        if(enableSourceOnError){
            return data;
        }

        return null;
    }

    @Override
    public String decrypt(String data, String strategy, B64Model b64Model, boolean enableSourceOnError) {

        LinkedList<String> p = new LinkedList<>();

        if(!TextUtils.isEmpty(strategy)){
            String[] linkedArray = (strategy.split(","));
            for (String m : linkedArray) {
                if(!p.contains(m.trim())){
                    // Adding to the front reverses the order. Under AS_LAST_OR_FIRST, "1001,101"
                    // decrypts as -999, 101, 1001, which undoes the encrypt chain 1001, 101, -999.
                    p.addFirst(m.trim());
                    if(b64Model == B64Model.STEP_BY_STEP){
                        p.addFirst(ENCRYPT_BASE64);
                    }
                }
            }
        }
        if(b64Model == B64Model.AS_LAST_OR_FIRST){
            p.addFirst(ENCRYPT_BASE64);
        }

        byte[] dd = decodeLinked(data.getBytes(), p);
        if(dd != null){
            return new String(dd);
        }

        if(enableSourceOnError){
            return data;
        }

        return null;
    }



    private static final String ENCRYPT_AES = "1001";
    private static final String ENCRYPT_BASE64 = "-999";
    private static final String ENCRYPT_GZIP = "101";


    private byte[] encodeLinked(byte[] src, LinkedList<String> pattern) {

        for (String a : pattern) {
            IBaseEncrypt impl = encryptByPattern(a);
            if (impl == null) {
                continue;
            }
            // A null from the previous stage ends the loop and is returned unchanged, which lets
            // the callers detect failure.
            if (src == null) {
                break;
            }
            src = impl.encode(src);
        }

        return src;
    }

    private byte[] decodeLinked(byte[] src, LinkedList<String> pattern) {

        for (String a : pattern) {
            IBaseEncrypt impl = encryptByPattern(a);
            if (impl == null) {
                continue;
            }
            if (src == null) {
                break;
            }
            src = impl.decode(src);
        }
        return src;
    }


    private AesUtil.IAESConfig aesConfigGenerate;

    @Override
    public void initAesConfig(AesUtil.IAESConfig configGenerate) {
        this.aesConfigGenerate = configGenerate;
    }

    private IBaseEncrypt encryptByPattern(String pattern){

        if(ENCRYPT_AES.equals(pattern)){

            if(this.mAes == null){
                this.mAes = new AesUtil(aesConfigGenerate);
            }

            return this.mAes;
        }

        if(ENCRYPT_GZIP.equals(pattern)){
            return GzipUtil.getInstance();
        }

        if(ENCRYPT_BASE64.equals(pattern)){
            return Base64Util.getInstance();
        }

        return null;
    }



    private AesUtil mAes;
}
