package com.fentevel.apkit.utils;

public class HexUtil {

    /**
     * 字节数组转十六进制字符串，addSpace为true时每个字节之间加空格
     */
    public static String formatHexString(byte[] data, boolean addSpace) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (addSpace && i > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02x", data[i]));
        }
        return sb.toString();
    }
}
