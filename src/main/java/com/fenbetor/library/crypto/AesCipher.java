/*
 * Encrypts a string with AES in CBC mode and returns the ciphertext as Base64 text from
 * Base64Encoder. buildKey first turns the caller's key into a 16-byte AES key, so a key of any
 * length is accepted.
 */
package com.fenbetor.library.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密
 */
public class AesCipher {

    /**
     * 加密字符串
     * 
     * @param key 密钥
     * @param data 要加密的字符串
     * @return 加密后的字符串（Base64），出错时为 null
     */
    public static String encrypt(String key, String data) {
        String result = null;
        try {
            SecretKeySpec k = buildKey(key);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] iv = "0102030405060708".getBytes();
            IvParameterSpec ivspec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, k, ivspec);
            // PKCS5 padding rounds the UTF-8 bytes up to the next multiple of 16: 20 bytes become
            // 32, which encode to 44 characters.
            byte[] enc = cipher.doFinal(data.getBytes("UTF-8"));
            result = Base64Encoder.encode(enc);
        } catch (Exception e) {
            // Any failure here, including a null key or null data, makes the method return null.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将密钥填充或截断为16字节
     * 
     * @param strKey 要填充的密钥
     * @return 新的密钥
     */
    private static SecretKeySpec buildKey(String strKey) throws Exception {
        byte[] key = strKey.getBytes();
        int len = 16;
        byte newKey[] = new byte[len];
        // At most 16 bytes are copied and unused positions stay zero, so "abc" gives its 3 bytes
        // and 13 zeros, while longer keys are cut at 16.
        for (int i = 0; i < key.length && i < newKey.length; i++) {
            newKey[i] = key[i];
        }
        SecretKeySpec k = new SecretKeySpec(newKey, "AES");
        return k;
    }
}
