/*
 * Converts between byte arrays and uppercase hex text and reads little-endian unsigned 16-bit
 * values; FentevelRopeSkip uses it on both sides of DES.
 */
package com.fentevel.apkit.utils;

public class CommonUtil {

    /************************************byte数组转String*************************************/
    /**
     * 字节数组转十六进制字符串
     */
    public static String getHexBinString2(byte[] b) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            // Each byte yields exactly two uppercase digits, so {0x03, 0x0A} becomes "030A".
            String s = "" + String.format("%02X", b[i]);
            sb.append(s);
        }
        return sb.toString();
    }

    /***********************************String转byte数组**************************************/
    private static byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    public static byte[] hexString2Bytes(String hex) {
        // Null, empty and odd-length input all return null rather than throwing.
        if (hex == null || hex.equals("")) {
            return null;
        } else if (hex.length() % 2 != 0) {
            return null;
        } else {
            // Uppercasing lets lowercase digits match the uppercase digit string in charToByte.
            hex = hex.toUpperCase();
            int len = hex.length() / 2;
            byte[] b = new byte[len];
            char[] hc = hex.toCharArray();
            for (int i = 0; i < len; i++) {
                int p = 2 * i;
                b[i] = (byte) (charToByte(hc[p]) << 4 | charToByte(hc[p + 1]));
            }
            return b;
        }
    }

    // 小端序两字节转无符号整数
    public static int byteToShort(byte[] b) {
        // b[0] is the low byte and b[1] the high byte, and at least two bytes are needed. The
        // final mask removes sign extension, so {0x10, 0x27} gives 0x2710 = 10000 and {0xFF, 0xFF}
        // gives 65535, not -1.
        short bb = (short) (b[0] & 0xff);
        bb = (short) (bb | (b[1] & 0xff) << 8);
        return bb & 0xFFFF;
    }

}
