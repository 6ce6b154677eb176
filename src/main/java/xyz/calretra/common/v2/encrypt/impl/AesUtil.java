/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding, reading the key and
 * IV strings from an IAESConfig on every call. The static pair takes the config as an argument. An
 * instance keeps one config and acts as a stage for LinkedEncryptImpl through encode and decode.
 * Every failure, including a null config, is logged and reported as a null result instead of being
 * thrown.
 */
package xyz.calretra.common.v2.encrypt.impl;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import xyz.calretra.common.v2.log.SDKLog;

/**
 * AES 加密
 */
public class AesUtil implements IBaseEncrypt{

    private final static String TAG = "AesUtil";

    private final static String ALGORITHM_AES = "AES";
    private final static String ALGORITHM_TRANSFORMATION = ALGORITHM_AES+"/CBC/PKCS5PADDING";

    private final static String DEFAULT_CHARSET = "UTF-8";

    private final IAESConfig mGenerate;


    public static byte[] encryptByte(byte[] content, IAESConfig configGenerate) {

        if(configGenerate != null){
            return encryptByte(configGenerate.generateAesKey(), configGenerate.generateAesVector(), content);
        }else{
            SDKLog.e(TAG, "configGenerate is null");
        }

        return null;
    }

    /**
     * Key and IV strings become UTF-8 bytes. The cipher needs a 16-byte IV and a key of 16, 24 or
     * 32 bytes, so a 16-character ASCII key gives AES-128. Any other length makes init throw, and
     * the method then returns null.
     */
    private static byte[] encryptByte(String key, String iv, byte[] content) {

        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(DEFAULT_CHARSET));
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(DEFAULT_CHARSET), ALGORITHM_AES);
            Cipher cipher = Cipher.getInstance(ALGORITHM_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            return cipher.doFinal(content);

        }catch (Exception e){
            SDKLog.stack(e);
        }
        return null;

    }

    public static byte[] decryptByte(byte[] content, IAESConfig configGenerate) {

        if(configGenerate != null){
            return decryptByte(configGenerate.generateAesKey(), configGenerate.generateAesVector(), content);
        }else{
            SDKLog.e(TAG, "configGenerate is null");
        }

        return null;
    }

    /**
     * Same steps as encryptByte but in DECRYPT_MODE. A wrong key or IV, or damaged padding, makes
     * doFinal throw, which turns into a null result.
     */
    private static byte[] decryptByte(String key, String iv, byte[] content){
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(DEFAULT_CHARSET));
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(DEFAULT_CHARSET), ALGORITHM_AES);
            Cipher cipher = Cipher.getInstance(ALGORITHM_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            return cipher.doFinal(content);
        }catch (Exception e){
            SDKLog.stack(e);
        }
        return null;
    }


    AesUtil(IAESConfig configGenerate) {
        this.mGenerate = configGenerate;
    }



    @Override
    public byte[] encode(byte[] data) {
        return encryptByte(data, mGenerate);
    }

    @Override
    public byte[] decode(byte[] data) {
        return decryptByte(data, mGenerate);
    }

    /**
     * Both methods are called again on every operation, so an implementation can change them
     * between calls. A null key or vector ends in a logged null result.
     */
    public interface IAESConfig{
        String generateAesKey();
        String generateAesVector();
    }
}
