/*
 * Defines multi-step string encryption and decryption, where the strategy string gives the step
 * order; AES settings are supplied separately through initAesConfig.
 */
package xyz.calretra.common.v2.encrypt;

import xyz.calretra.common.v2.encrypt.impl.AesUtil;

/**
 * 链式加解密：strategy 给出加密步骤的顺序
 */
public interface ILinkedEncrypt {

    /**
     * base64 的使用方式：只在最后（加密）/ 最先（解密）做一次，或每一步都做
     */
    enum B64Model {
        AS_LAST_OR_FIRST,
        STEP_BY_STEP
    }

    String encrypt(String data, String strategy, B64Model b64Model, boolean enableSourceOnError);

    String decrypt(String data, String strategy, B64Model b64Model, boolean enableSourceOnError);

    void initAesConfig(AesUtil.IAESConfig configGenerate);
}
