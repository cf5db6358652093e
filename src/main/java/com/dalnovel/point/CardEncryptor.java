/*
 * Encrypts a string with an RSA public key given as Base64 text and returns the ciphertext as
 * Base64.
 */
package com.dalnovel.point;

import android.text.TextUtils;
import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class CardEncryptor {

    /**
     * 使用RSA加密
     *
     * @param key Base64编码的公钥
     * @param source 需要加密的数据
     */
    public static String encrypt(String key, String source) throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // The key must be Base64 of an X.509 SubjectPublicKeyInfo encoding; flag 0 is
        // Base64.DEFAULT.
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(Base64.decode(key.getBytes(), 0));
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(x509EncodedKeySpec);
        // PKCS#1 v1.5 padding limits the plaintext to the key size in bytes minus 11, e.g. 245
        // bytes for a 2048-bit key; longer input throws IllegalBlockSizeException.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // The source is turned into bytes with the platform default charset, and DEFAULT Base64
        // output contains line breaks.
        String resultText = Base64.encodeToString(cipher.doFinal(source.getBytes()), 0);
        return TextUtils.isEmpty(resultText) ? "" : resultText;
    }
}
