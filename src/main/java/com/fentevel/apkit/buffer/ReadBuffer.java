package com.fentevel.apkit.buffer;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * 顺序读缓冲区
 */
public class ReadBuffer {

    private final byte[] data;
    private int position;

    public ReadBuffer(byte[] data, int offset) {
        this.data = data;
        this.position = offset;
    }

    public byte readByte() {
        return data[position++];
    }

    public byte[] readBytes(int n) {
        byte[] bytes = Arrays.copyOfRange(data, position, position + n);
        position += n;
        return bytes;
    }

    // 读取剩余的全部字节，作为文本
    public String readEndByte() {
        String text = new String(data, position, data.length - position, Charset.forName("UTF-8"));
        position = data.length;
        return text;
    }
}
