/*
 * Wraps BouncyCastle's low-level SM2 and SM3 primitives: hashing, public-key encryption, building
 * a private key from its scalar, and signing. The curve parameters are read once into static
 * fields. Before each engine or signer is initialized, the JCA key passed in is converted to a
 * BouncyCastle key parameter. Checked key and cipher errors are rethrown unchecked.
 */
package com.norlario.qd.core.utils.security;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPrivateKey;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.spec.ECParameterSpec;
import org.bouncycastle.jce.spec.ECPrivateKeySpec;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;

/**
 * 国密 SM2 / SM3 工具（BouncyCastle，曲线 sm2p256v1）。
 * SM2 密文为 C1C2C3 格式；签名为 DER 编码。出错时抛出 IllegalArgumentException。
 */
public class SMUtils {

    private static final X9ECParameters X9 = GMNamedCurves.getByName("sm2p256v1");
    /**
     * Curve, base point, order and cofactor of sm2p256v1. These are used only to build private
     * keys from D.
     */
    private static final ECParameterSpec SPEC = new ECParameterSpec(X9.getCurve(), X9.getG(), X9.getN(), X9.getH());

    private SMUtils() {
    }

    /** SM3 摘要（32 字节） */
    public static byte[] sm3(byte[] data) {
        SM3Digest digest = new SM3Digest();
        // Hashes the whole array; a null data array throws NullPointerException here.
        digest.update(data, 0, data.length);
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return out;
    }

    /** 用公钥做 SM2 加密 */
    public static byte[] sm2Encrypt(byte[] data, PublicKey publicKey) {
        try {
            AsymmetricKeyParameter key = ECUtil.generatePublicKeyParameter(publicKey);
            SM2Engine engine = new SM2Engine();
            // A new SecureRandom per call supplies the ephemeral key, so encrypting the same data
            // twice gives different ciphertexts.
            engine.init(true, new ParametersWithRandom(key, new SecureRandom()));
            return engine.processBlock(data, 0, data.length);
        } catch (InvalidKeyException | InvalidCipherTextException e) {
            // Wrapping keeps the method free of checked exceptions while keeping the original
            // exception attached as the cause.
            throw new IllegalArgumentException(e);
        }
    }

    /** 由私钥标量 D 构造 SM2 私钥 */
    public static BCECPrivateKey getPrivatekeyFromD(BigInteger d) {
        // D is used as given; no check against the curve order is made here.
        return new BCECPrivateKey("EC", new ECPrivateKeySpec(d, SPEC), BouncyCastleProvider.CONFIGURATION);
    }

    /** SM3withSM2 签名，userId 参与签名（Z 值） */
    public static byte[] signSm3WithSm2(byte[] msg, byte[] userId, PrivateKey privateKey) {
        try {
            AsymmetricKeyParameter key = ECUtil.generatePrivateKeyParameter(privateKey);
            SM2Signer signer = new SM2Signer();
            // The user ID is hashed into the Z value, so a verifier must use the same userId
            // bytes. The random source makes each signature different, even for the same message.
            signer.init(true, new ParametersWithID(new ParametersWithRandom(key, new SecureRandom()), userId));
            signer.update(msg, 0, msg.length);
            return signer.generateSignature();
        } catch (InvalidKeyException | CryptoException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
