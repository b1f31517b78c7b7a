/*
 * Turns a Base64 string back into UTF-8 text with triple DES in ECB mode with PKCS5 padding. The
 * 24-byte key is built from the MD5 digest of a fixed string. No state is kept, so every call
 * rebuilds the key and the cipher.
 */
package com.talvinor.wordconnect.layout;

import com.badlogic.gdx.utils.Base64Coder;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Decryptor {
    public static String decrypt(String message)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        byte[] messageBytes = Base64Coder.decode(message);

        byte[] key = MessageDigest.getInstance("md5").digest("LEVEL_KEY_PLACEHOLDER".getBytes("utf-8"));
        // Arrays.copyOf pads the 16-byte digest with eight zero bytes up to index 23; the loop
        // below then overwrites those zeros.
        byte[] keyBytes = Arrays.copyOf(key, 24);

        // Expand the 16-byte digest to a 24-byte triple-DES key by repeating its first 8 bytes
        for (int j = 0, k = 16; j < 8; ) {
            keyBytes[k++] = keyBytes[j++];
        }

        SecretKeySpec key2 = new SecretKeySpec(keyBytes, "DESede");
        IvParameterSpec iv = new IvParameterSpec(new byte[8]);

        Cipher decipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        decipher.init(Cipher.DECRYPT_MODE, key2);

        // doFinal removes the padding; a wrong key or corrupt input reaches the caller as
        // BadPaddingException or IllegalBlockSizeException.
        byte[] plainText = decipher.doFinal(messageBytes);

        return new String(plainText, "UTF-8");
    }


}
