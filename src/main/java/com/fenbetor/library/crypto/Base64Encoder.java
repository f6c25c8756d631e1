/*
 * Encodes bytes as standard Base64 text using '+', '/' and '=' padding, with lookup tables built
 * once in a static block. encode turns each three input bytes into four characters, then pads the
 * last one or two leftover bytes. decodeTable holds the reverse mapping from an ASCII code to its
 * 6-bit value.
 */
package com.fenbetor.library.crypto;

public final class Base64Encoder {

    private static final byte[] decodeTable;
    private static final char[] encodeTable;

    static {
        int i, j;

        decodeTable = new byte[128];
        encodeTable = new char[64];

        // Every code starts at -1, so characters outside the 64-symbol alphabet stay marked
        // invalid; the table covers only ASCII codes 0 to 127.
        for (i = 0; i < decodeTable.length; i++) {
            decodeTable[i] = -1;
        }

        /* 字母和数字 */
        for (i = 'Z'; i >= 'A'; i--) {
            decodeTable[i] = (byte) (i - 'A');
        }
        for (i = 'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte) (i - 'a' + 26);
        }
        for (i = '9'; i >= '0'; i--) {
            decodeTable[i] = (byte) (i - '0' + 52);
        }

        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        /* 初始化编码表 */
        for (i = 0; i <= 25; i++) {
            encodeTable[i] = (char) ('A' + i);
        }
        for (i = 26, j = 0; i <= 51; i++, j++) {
            encodeTable[i] = (char) ('a' + j);
        }
        for (i = 52, j = 0; i <= 61; i++, j++) {
            encodeTable[i] = (char) ('0' + j);
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    /**
     * 使用base64算法编码
     * 
     * @param data 需要编码的数据.
     * @return string 编码序列.
     */
    public static String encode(byte[] data) {
        char[] out;
        if (data == null) {
            return null;
        } else {
            int len = data.length * 8;
            if (len == 0) {
                return "";
            }
            // len counts bits, so len % 24 is 0, 8 or 16, meaning zero, one or two bytes remain
            // after the whole 3-byte groups; leftovers get one more 4-character block, so 4 bytes
            // give (32/24)*4+4 = 8 characters.
            int ding = len % 24;
            if (ding != 0) {
                out = new char[(len / 24) * 4 + 4];
            } else {
                out = new char[(len / 24) * 4];
            }
            int i = 0;
            int index = 0;
            int index0 = 0;
            for (i = 0; i < len / 24; i++) {
                byte d0 = data[index++];
                byte d1 = data[index++];
                byte d2 = data[index++];
                byte d11 = (byte) (d1 & 0x0f);
                byte d00 = (byte) (d0 & 0x03);
                // A negative byte is shifted with sign extension, and the XOR clears the copied-in
                // high bits to leave the unsigned value: for 0xFF, -1 >> 2 is -1, and -1 ^ 0xc0
                // cast to byte is 63.
                byte d01 = (byte) ((d0 & 0x80) == 0 ? (d0 >> 2)
                        : ((d0 >> 2) ^ 0xc0));
                byte d10 = (byte) ((d1 & 0x80) == 0 ? (d1 >> 4)
                        : ((d1 >> 4) ^ 0xf0));
                byte d21 = (byte) ((d2 & 0x80) == 0 ? (d2 >> 6)
                        : ((d2 >> 6) ^ 0xfc));

                // For "Man" (0x4D 0x61 0x6E), the four indexes are 19, 22, 5 and 46, which give
                // "TWFu".
                out[index0++] = encodeTable[d01];
                out[index0++] = encodeTable[d10 | (d00 << 4)];
                out[index0++] = encodeTable[d21 | (d11 << 2)];
                out[index0++] = encodeTable[d2 & 0x3f];
            }
            if (ding == 8) {// 1个字节
                byte d0 = data[index++];
                byte d00 = (byte) (d0 & 0x03);
                byte d01 = (byte) ((d0 & 0x80) == 0 ? (d0 >> 2)
                        : ((d0 >> 2) ^ 0xc0));
                out[index0++] = encodeTable[d01];
                // A single leftover byte's low two bits become the high bits of the second symbol,
                // so 0xFF encodes as "/w==".
                out[index0++] = encodeTable[d00 << 4];
                out[index0++] = '=';
                out[index0++] = '=';
            } else if (ding == 16) {// 2个字节
                byte d0 = data[index++];
                byte d1 = data[index++];
                byte d11 = (byte) (d1 & 0x0f);
                byte d00 = (byte) (d0 & 0x03);
                byte d01 = (byte) ((d0 & 0x80) == 0 ? (d0 >> 2)
                        : ((d0 >> 2) ^ 0xc0));
                byte d10 = (byte) ((d1 & 0x80) == 0 ? (d1 >> 4)
                        : ((d1 >> 4) ^ 0xf0));
                out[index0++] = encodeTable[d01];
                out[index0++] = encodeTable[d10 | (d00 << 4)];
                out[index0++] = encodeTable[d11 << 2];
                out[index0++] = '=';
            }
            return new String(out);
        }
    }

}
