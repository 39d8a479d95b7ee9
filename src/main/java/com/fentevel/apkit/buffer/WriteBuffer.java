package com.fentevel.apkit.buffer;

/**
 * 定长写缓冲区，多字节数值按小端序写入
 */
public class WriteBuffer {

    private final byte[] data;
    private int position;

    public WriteBuffer(int size) {
        data = new byte[size];
    }

    public void writeByte(int value) {
        data[position++] = (byte) value;
    }

    // 小端序，与CommonUtil.byteToShort对应
    public void writeShort(int value) {
        writeByte(value);
        writeByte(value >> 8);
    }

    public byte[] array() {
        return data;
    }
}
