/*
 * Builds the encrypted command frames sent to a device and decodes the encrypted reports it sends
 * back. Each command method writes a command byte (0x03 for training, 0x04 for the version query)
 * and an item byte, plus a 16-bit value for the timed and counted modes, then passes the frame
 * through getEncryptData. parseDataPackage runs the same hex-and-DES chain in reverse and
 * dispatches on the first decrypted byte. It hands the fields to the delegate held in a static
 * field, so setParseDataPackageDelegate must be called first for any callback to fire.
 */
package com.fentevel.apkit;

import com.fentevel.apkit.buffer.ReadBuffer;
import com.fentevel.apkit.buffer.WriteBuffer;
import com.fentevel.apkit.delegate.ParseDataPackageDelegate;
import com.fentevel.apkit.utils.CommonUtil;
import com.fentevel.apkit.utils.DesUtil;
import com.fentevel.apkit.utils.HexUtil;
import com.fentevel.apkit.utils.LogUtil;

import java.nio.charset.Charset;

/**
 * 跳绳相关功能
 */

public class FentevelRopeSkip {

    /**
     * Its bytes serve as both the DES key and the CBC IV in DesUtil, so it must encode to exactly
     * 8 bytes.
     */
    private static String encryptionKey = "gwin0801";//密钥


    public static byte[] startFreeTrain() {
        WriteBuffer buffer = new WriteBuffer(4);
        buffer.writeByte(0x03);  //指令
        buffer.writeByte(0x01); //项目
        return getEncryptData(buffer.array());
    }

    public static byte[] startLongTimeTrain(int time) {
        WriteBuffer buffer = new WriteBuffer(4);
        buffer.writeByte(0x03);  //指令
        buffer.writeByte(0x02); //项目
        buffer.writeShort(time);
        return getEncryptData(buffer.array());
    }

    /**
     * Same layout as startLongTimeTrain; only the item byte, 0x09 instead of 0x02, tells the two
     * apart.
     */
    public static byte[] readyLongTimeTrain(int time) {
        WriteBuffer buffer = new WriteBuffer(4);
        buffer.writeByte(0x03);  //指令
        buffer.writeByte(0x09); //项目
        buffer.writeShort(time);
        return getEncryptData(buffer.array());
    }

    public static byte[] startCountTrain(int count) {
        WriteBuffer buffer = new WriteBuffer(4);
        buffer.writeByte(0x03);  //指令
        buffer.writeByte(0x03); //项目
        buffer.writeShort(count);
        return getEncryptData(buffer.array());
    }

    /**
     * Same layout as startCountTrain; only the item byte, 0x0A instead of 0x03, tells the two
     * apart.
     */
    public static byte[] readyCountTrain(int count) {
        WriteBuffer buffer = new WriteBuffer(4);
        buffer.writeByte(0x03);  //指令
        buffer.writeByte(0x0A); //项目
        buffer.writeShort(count);
        return getEncryptData(buffer.array());
    }

    public static byte[] pauseTrain() {
        WriteBuffer buffer = new WriteBuffer(4);
        buffer.writeByte(0x03);  //指令
        buffer.writeByte(0x04); //项目
        return getEncryptData(buffer.array());
    }

    public static byte[] continueTrain() {
        WriteBuffer buffer = new WriteBuffer(4);
        buffer.writeByte(0x03);  //指令
        buffer.writeByte(0x05); //项目
        return getEncryptData(buffer.array());
    }

    public static byte[] stopTrain() {
        WriteBuffer buffer = new WriteBuffer(4);
        buffer.writeByte(0x03);  //指令
        buffer.writeByte(0x06); //项目
        return getEncryptData(buffer.array());
    }

    /**
     * The buffer holds two bytes, which become 4 hex characters, so DesUtil.encrypt zero-pads them
     * to one 8-byte block.
     */
    public static byte[] getVersion() {
        WriteBuffer buffer = new WriteBuffer(2);
        buffer.writeByte(0x04);  //指令
        buffer.writeByte(0x00);
        return getEncryptData(buffer.array());
    }

    /**
     * 获取加密后的数据
     */
    private static byte[] getEncryptData(byte[] send_data) {
        // The hex text, not the raw frame, is what gets encrypted: a 4-byte frame becomes 8 ASCII
        // hex characters, exactly one DES block, giving 8 ciphertext bytes.
        String send = CommonUtil.getHexBinString2(send_data);
        LogUtil.d("加密前：" + send);
        String encry = DesUtil.encrypt(send, Charset.forName("UTF-8"), encryptionKey);
        LogUtil.d("加密后的结果：" + encry);
        // encrypt returns the ciphertext as uppercase hex, so converting it back yields the bytes
        // to transmit.
        return CommonUtil.hexString2Bytes(encry);
    }

    // 设置解析数据回调
    private static ParseDataPackageDelegate parseDataPackageDelegate;

    /**
     * Replaces the single static listener shared by every caller; with null, parseDataPackage
     * still decodes frames but reports nothing.
     */
    public static void setParseDataPackageDelegate(ParseDataPackageDelegate parseDataPackageDelegate) {
        FentevelRopeSkip.parseDataPackageDelegate = parseDataPackageDelegate;
    }

    /**
     * 解析数据包
     */
    public static boolean parseDataPackage(byte[] received_data) {
        try {
            // Mirrors getEncryptData: the received bytes are ciphertext, which decrypts to hex
            // text, which is then turned into the actual frame bytes.
            String encry_data = HexUtil.formatHexString(received_data, false);
            LogUtil.d("解密前: " + encry_data);
            String decryptedTest = DesUtil.decrypt(encry_data, Charset.forName("UTF-8"), encryptionKey);
            LogUtil.d("解密后：" + decryptedTest);
            byte[] decryptedTestBytes = CommonUtil.hexString2Bytes(decryptedTest);
            ReadBuffer buffer = new ReadBuffer(decryptedTestBytes, 0);
            // The first frame byte selects the report type; an unknown value matches no branch and
            // still returns true.
            byte cmd = buffer.readByte();

            if (cmd == 0x04) {//上报实时数据
                int item = buffer.readByte();
                // Each field is two bytes, low byte first, read by byteToShort as an unsigned
                // value in 0..65535.
                int real_total = CommonUtil.byteToShort(buffer.readBytes(2));
                int real_times = CommonUtil.byteToShort(buffer.readBytes(2));
                int real_time = CommonUtil.byteToShort(buffer.readBytes(2));
                if (parseDataPackageDelegate != null) {
                    parseDataPackageDelegate.onReceiveRealData(item, real_total, real_times, real_time);
                }
            } else if (cmd == 0x0B) {//自由模式上报
                // The mode byte is read only for logging; the callback takes no arguments.
                byte item= buffer.readByte();
                LogUtil.d("上报模式,mode=" + item);
                if (parseDataPackageDelegate != null) {
                    parseDataPackageDelegate.onReceiveFreeMode();
                }
            } else if (cmd == 0x0C) {//计时上报
                int time = CommonUtil.byteToShort(buffer.readBytes(2));
                LogUtil.d("上报计时训练,time=" + time);
                if (parseDataPackageDelegate != null) {
                    parseDataPackageDelegate.onReceiveTimeMode(time);
                }
            } else if (cmd == 0x0D) {//计数上报
                int count = CommonUtil.byteToShort(buffer.readBytes(2));
                LogUtil.d("上报计数训练,time=" + count);
                if (parseDataPackageDelegate != null) {
                    parseDataPackageDelegate.onReceiveCountMode(count);
                }
            } else if (cmd == 0x09) {//返回软件版本号
                // Unlike the other branches, this slices the decrypted hex text itself, skipping
                // the two hex digits of the command byte and dropping the last character.
                String soft_version = decryptedTest.substring(2, decryptedTest.length() - 1);
                LogUtil.d("软件版本号=" + soft_version);
                if (parseDataPackageDelegate != null) {
                    parseDataPackageDelegate.onReceiveSoftwareVersion(soft_version);
                }
            } else if (cmd == 0x0A) {//返回硬件版本号
                String hard_version = buffer.readEndByte().toString();
                LogUtil.d("硬件版本号=" + hard_version);
                if (parseDataPackageDelegate != null) {
                    parseDataPackageDelegate.onReceiveHardwareVersion(hard_version);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
