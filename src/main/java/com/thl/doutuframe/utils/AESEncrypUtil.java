/*
 * Two static helpers that undo each other: Encrypt turns UTF-8 text into Base64 ciphertext, and
 * Decrypt reverses it given the same key; each call builds a fresh Cipher.
 */
package com.thl.doutuframe.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES/ECB/PKCS5Padding with a 16-character UTF-8 key; ciphertext as standard Base64 without line breaks. */
public class AESEncrypUtil {

    public static String Encrypt(String plain, String key16) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // A key whose UTF-8 bytes are not 16, 24 or 32 long makes init fail, which surfaces as
            // the wrapped exception below.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key16.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("AES encryption failed", e);
        }
    }

    public static String Decrypt(String b64, String key16) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key16.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.decode(b64, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A wrong key, bad Base64 or a null argument all end here instead of returning text.
            throw new IllegalArgumentException("AES decryption failed", e);
        }
    }
}
