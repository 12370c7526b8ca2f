package com.alsarix.doutu.publicapi.aes;

import com.thl.doutuframe.utils.AESEncrypUtil;

/** The cipher of the Retrofit API's response data: the same AES/ECB/PKCS5Padding + Base64 as AESEncrypUtil. */
public class PublicAESEncrypUtil {

    public static String Encrypt(String plain, String key) {
        return AESEncrypUtil.Encrypt(plain, key);
    }

    public static String Decrypt(String data, String key) {
        return AESEncrypUtil.Decrypt(data, key);
    }
}
