/*
 * Encrypts and decrypts with DES in CBC mode without padding, using the bytes of the key string as
 * both the DES key and the IV. The String encrypt zero-pads the text bytes to a multiple of 8 and
 * returns uppercase hex. The String decrypt takes such hex and returns the plaintext in the given
 * charset, while the two hex helpers convert between ciphertext bytes and that text.
 */
package com.fentevel.apkit.utils;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtil {

    /**
     * 将字符串加密返回Hex字符串
     */
    public static String encrypt(String encry, Charset charset, String key) {
        byte[] send_data = encry.getBytes(charset);
        // byte数组长度若不是8的倍数，则长度补齐
        if (send_data.length % 8 != 0) {
            byte[] send_data_new = new byte[send_data.length + (8 - (send_data.length % 8))];
            System.arraycopy(send_data, 0, send_data_new, 0, send_data.length);
            return parseByte2HexStr(encrypt(send_data_new, key));
        } else {
            return parseByte2HexStr(encrypt(send_data, key));
        }
    }

    /**
     * 解密方法（传入加密后的字符串）
     */
    public static String decrypt(String decry, Charset charset, String key) throws Exception {
        // The hex must decode to a multiple of 8 bytes, otherwise Cipher.doFinal throws.
        return new String(decrypt(parseHexStr2Byte(decry), key), charset);
    }

    public static byte[] encrypt(byte[] clearText, String encryptionKey) {
        try {
            // getBytes uses the platform default charset. DES in CBC mode needs an 8-byte IV and
            // DESKeySpec needs at least 8 key bytes, so the key must encode to exactly 8 bytes.
            IvParameterSpec zeroIv = new IvParameterSpec(encryptionKey.getBytes());
            DESKeySpec deSKeySpec = new DESKeySpec(encryptionKey.getBytes());
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = secretKeyFactory.generateSecret(deSKeySpec);
            Cipher cipher = Cipher.getInstance("DES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, zeroIv);

            return cipher.doFinal(clearText);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Unlike the byte encrypt, failures propagate to the caller as exceptions.
     */
    public static byte[] decrypt(byte[] encryptedData, String encryptionKey) throws Exception {
        IvParameterSpec zeroIv = new IvParameterSpec(encryptionKey.getBytes());
        DESKeySpec deSKeySpec = new DESKeySpec(encryptionKey.getBytes());
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = secretKeyFactory.generateSecret(deSKeySpec);
        Cipher cipher = Cipher.getInstance("DES/CBC/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey, zeroIv);
        return cipher.doFinal(encryptedData);
    }

    //	 字节转换成16进制数的字符串
    public static String parseByte2HexStr(byte buf[]) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            // Masking gives 0..255 so negative bytes do not print as ffffff..; a single digit gets
            // a leading zero, e.g. 0x0A gives "0A".
            String hex = Integer.toHexString(buf[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }

    // 十六进制字符串转字节
    public static byte[] parseHexStr2Byte(String hexStr) {
        if (hexStr.length() < 1)
            return null;
        // With odd length the last character is ignored. Each pair forms two nibbles, so "1F"
        // gives 1*16+15 = 31, and a non-hex character throws NumberFormatException.
        byte[] result = new byte[hexStr.length() / 2];
        for (int i = 0; i < hexStr.length() / 2; i++) {
            int high = Integer.parseInt(hexStr.substring(i * 2, i * 2 + 1),
                    16);
            int low = Integer.parseInt(hexStr.substring(i * 2 + 1, i * 2 + 2),
                    16);
            result[i] = (byte) (high * 16 + low);
        }
        return result;
    }

}
