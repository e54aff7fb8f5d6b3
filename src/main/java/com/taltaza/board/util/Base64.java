/*
 * Converts between bytes and standard Base64 text that uses the '+' and '/' alphabet with '='
 * padding. Two lookup tables, built once in the static block, drive both directions: encode maps
 * each 6-bit value to a character, and decode maps each ASCII character back to its 6-bit value or
 * to -1. encode emits four characters per three input bytes and pads the final group. decode first
 * strips spaces, tabs, CR and LF in place, then returns null for input whose length is not a
 * multiple of four, that holds a non-alphabet character, or that misplaces padding.
 */
package com.taltaza.board.util;

/**
 * 关于BASE64的编码
 */
public final class Base64 {
    /**
     * 码表转换
     */
    private final static int TABLE_SIZE = 128;
    /**
     * 编码表的大小
     */
    private final static int ALPHABET_SIZE = 64;
    /**
     * 1个字节8bit,3个字节24bit
     */
    private final static int BITS_PER_GROUP = 24;
    /**
     * 1个字节8bit
     */
    private final static int BYTE_BITS = 8;
    /**
     * 2个字节16bit
     */
    private final static int NIBBLE_SIZE = 16;
    /**
     * 半个字节
     */
    private final static int HALF_NIBBLE_SIZE = 4;
    /**
     * 字节的常量
     */
    private final static int SIGNED_BYTE_MIN = -128;

    /**
     * 填充的字符
     */
    private static char PAD_CHAR = '=';
    /**
     * 码表
     */
    private static byte[] DECODE_TABLE = new byte[TABLE_SIZE];
    /**
     * 码表
     */
    private static char[] ENCODE_TABLE = new char[ALPHABET_SIZE];

    static {
        // Build the decode table
        for (int i = 0; i < TABLE_SIZE; ++i) {
            // -1 marks every character outside the alphabet, including '=', so isBase64Char can
            // reject it with one lookup.
            DECODE_TABLE[i] = -1;
        }
        for (int i = 'Z'; i >= 'A'; --i) {
            // Upper case letters map to 0-25, e.g. 'C' becomes 2.
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; --i) {
            // Lower case letters follow at 26-51 and digits at 52-61, e.g. 'b' maps to 27 and '3'
            // maps to 55.
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; --i) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;
        
        // Build the encode table
        for (int i = 0; i <= 25; ++i) {
            // The encode table is the exact inverse of the decode table, so
            // ENCODE_TABLE[DECODE_TABLE[c]] == c for every alphabet character.
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        for (int i = 26, j = 0; i <= 51; ++i, ++j) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }
        for (int i = 52, j = 0; i <= 61; ++i, ++j) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * remove WhiteSpace from MIME containing encoded Base64 data.
     * 
     * @param data
     *            the byte array of base64 data (with WS)
     * @return the new length
     */
    private static int removeWhitespace(char[] data) {
        if (data == null)
            return 0;

        // count characters that's not whitespace
        int newSize = 0;
        int len = data.length;
        for (int i = 0; i < len; i++) {
            // Kept characters are compacted toward the front of the same array; slots after the
            // returned length keep stale values and must be ignored.
            if (!isWhitespace(data[i])) // if it's a noise
                data[newSize++] = data[i];
        }
        return newSize;
    }

    /**
     * Encodes hex octets into Base64
     * 
     * @param binaryData
     *            Array containing binaryData
     * @return Encoded Base64 array
     */
    public static String encode(byte[] binaryData) {
    	if (binaryData == null) return null;
    	
    	int lengthDataBits = binaryData.length * BYTE_BITS;
        if (lengthDataBits == 0) return "";
    	
    	// The leftover bit count is 0, 8 or 16, meaning zero, one or two bytes remain after the
    	// full 3-byte groups; e.g. 5 bytes give 40 bits, which is one triplet with 16 bits left,
    	// so 8 output characters.
    	int fewerThan24bits = lengthDataBits % BITS_PER_GROUP;
        int numberTriplets = lengthDataBits / BITS_PER_GROUP;
        char encodedData[] = null;

        encodedData = new char[4 * (fewerThan24bits != 0 ? numberTriplets + 1 : numberTriplets)];

        byte k = 0, l = 0, b1 = 0, b2 = 0, b3 = 0;
        int dataIndex = 0;
        int encodedIndex = 0;
        for (int i = 0; i < numberTriplets; i++) {
            b1 = binaryData[dataIndex++];
            b2 = binaryData[dataIndex++];
            b3 = binaryData[dataIndex++];

            l = (byte) (b2 & NIBBLE_SIZE - 1);
            k = (byte) (b1 & HALF_NIBBLE_SIZE - 1);

            // Java bytes are signed, so shifting a negative byte right brings in copies of the
            // sign bit; the XOR clears those extra top bits and leaves the top six bits as a value
            // from 0 to 63. For b1 = 0xFF: -1 >> 2 is still -1, and XOR 0xc0 gives 0x3F, which is
            // 63. val2 and val3 do the same for shifts of 4 and 6.
            byte val1 = (b1 & SIGNED_BYTE_MIN) == 0 ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
            byte val2 = (b2 & SIGNED_BYTE_MIN) == 0 ? (byte) (b2 >> 4) : (byte) ((b2) >> 4 ^ 0xf0);
            byte val3 = (b3 & SIGNED_BYTE_MIN) == 0 ? (byte) (b3 >> 6) : (byte) ((b3) >> 6 ^ 0xfc);

            // Worked example for "Man" (0x4D 0x61 0x6E): val1 = 19 gives 'T'; k = 1 and val2 = 6
            // give 22, 'W'; l = 1 and val3 = 1 give 5, 'F'; 0x6E & 0x3f = 46 gives 'u'; the output
            // is "TWFu".
            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[val2 | (k << 4)];
            encodedData[encodedIndex++] = ENCODE_TABLE[(l << 2) | val3];
            encodedData[encodedIndex++] = ENCODE_TABLE[b3 & 0x3f];
        }

        // One leftover byte yields two characters and two pads, e.g. 0x4D gives 'T', then k << 4 =
        // 16 gives 'Q', so the result is "TQ=="; two leftover bytes yield three characters and one
        // pad.
        if (fewerThan24bits == BYTE_BITS) {
            b1 = binaryData[dataIndex];
            k = (byte) (b1 & HALF_NIBBLE_SIZE - 1);
            byte val1 = (b1 & SIGNED_BYTE_MIN) == 0 ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[k << 4];
            encodedData[encodedIndex++] = PAD_CHAR;
            encodedData[encodedIndex++] = PAD_CHAR;
        } else if (fewerThan24bits == NIBBLE_SIZE) {
            b1 = binaryData[dataIndex];
            b2 = binaryData[dataIndex + 1];
            l = (byte) (b2 & NIBBLE_SIZE - 1);
            k = (byte) (b1 & HALF_NIBBLE_SIZE - 1);

            byte val1 = (b1 & SIGNED_BYTE_MIN) == 0 ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
            byte val2 = (b2 & SIGNED_BYTE_MIN) == 0 ? (byte) (b2 >> 4) : (byte) ((b2) >> 4 ^ 0xf0);

            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[val2 | (k << 4)];
            encodedData[encodedIndex++] = ENCODE_TABLE[l << 2];
            encodedData[encodedIndex++] = PAD_CHAR;
        }

        String result = new String(encodedData);
        return result;
    }

    /**
     * check if it's a white char
     * 
     * @param octect
     * @return true if it's a white char
     */
    private static boolean isWhitespace(char octect) {
        // Only space, CR, LF and tab count as whitespace; any other control character stays in and
        // makes decode fail.
        return (octect == 0x20 || octect == 0xd || octect == 0xa || octect == 0x9);
    }

    /**
     * Decodes Base64 data into octects
     * 
     * @param s
     *            string containing Base64 data
     * @return Array containind decoded data.
     */
    public static byte[] decode(String s) {
    	if (s == null) return null;
    	
    	char[] base64Data = s.toCharArray();
        // toCharArray returns a new array, so compacting it in place leaves the caller's string
        // untouched.
        int len = removeWhitespace(base64Data);

        if (len % 4 != 0) {
            return null;// should be divisible by four
        }

        int numberQuadruple = (len / 4);

        // Input that is empty or holds only whitespace decodes to an empty array rather than null.
        if (numberQuadruple == 0) return new byte[0];

        byte decodedData[] = null;
        byte b1 = 0, b2 = 0, b3 = 0, b4 = 0;
        char d1 = 0, d2 = 0, d3 = 0, d4 = 0;

        int i = 0, encodedIndex = 0, dataIndex = 0;
        // Sized for three bytes per quadruple; when the last group is padded, a shorter copy is
        // returned instead.
        decodedData = new byte[(numberQuadruple) * 3];

        // Every group except the last is decoded here. Padding is legal only in the last group, so
        // an '=' in an earlier group fails isBase64Char and the whole decode returns null.
        for (; i < numberQuadruple - 1; i++) {
            if (!isBase64Char(d1 = base64Data[dataIndex++]) || !isBase64Char(d2 = base64Data[dataIndex++])
                    || !isBase64Char(d3 = base64Data[dataIndex++])
                    || !isBase64Char(d4 = base64Data[dataIndex++])) {
                return null;// if found "no data" just return null
            }

            b1 = DECODE_TABLE[d1];
            b2 = DECODE_TABLE[d2];
            b3 = DECODE_TABLE[d3];
            b4 = DECODE_TABLE[d4];

            // The six bits from each of the four characters are repacked into three bytes: b1 plus
            // the top two bits of b2; the low four bits of b2 plus the top four of b3; the low two
            // bits of b3 plus b4.
            decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
            decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
            decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);
        }

        if (!isBase64Char(d1 = base64Data[dataIndex++]) || !isBase64Char(d2 = base64Data[dataIndex++])) {
            return null;//if found "no data" just return null
        }

        b1 = DECODE_TABLE[d1];
        b2 = DECODE_TABLE[d2];

        d3 = base64Data[dataIndex++];
        d4 = base64Data[dataIndex++];
        if (!isBase64Char(d3) || !isBase64Char(d4)) {
            if (isPadChar(d3) && isPadChar(d4)) {
                // For "XX==" only one byte is encoded, so the low four bits of the second
                // character carry no data and must be zero. For "TQ==": b1 = 19 and b2 = 16,
                // giving (19 << 2) | 1 = 77, which is 0x4D.
                if ((b2 & 0xf) != 0)// last 4 bits should be zero
                    return null;
                // After the loop, encodedIndex equals i * 3, so the final byte lands right after
                // the copied full groups.
                byte[] tmp = new byte[i * 3 + 1];
                System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                tmp[encodedIndex] = (byte) (b1 << 2 | b2 >> 4);
                return tmp;
            } else if (!isPadChar(d3) && isPadChar(d4)) {
                b3 = DECODE_TABLE[d3];
                // For "XXX=" two bytes are encoded, and the low two bits of the third character
                // must be zero.
                if ((b3 & 3) != 0)// last 2 bits should be zero
                {
                    return null;
                }
                byte[] tmp = new byte[i * 3 + 2];
                System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                tmp[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
                tmp[encodedIndex] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
                return tmp;
            } else {
                // Any other mix is rejected, such as a pad placed before a data character or a
                // non-alphabet character.
                return null;// an error like "XX," should return null
            }
        } else {
            // no pad char here
            b3 = DECODE_TABLE[d3];
            b4 = DECODE_TABLE[d4];
            decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
            decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
            decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);
        }

        return decodedData;
    }

    /**
     * check if it's a pad char
     * 
     * @param c
     * @return true: if it's 'PADCHAR", else return false;
     */
    private static boolean isPadChar(char c) {
        return c == PAD_CHAR;
    }

    /**
     * check if this char is in base64 dictionary;
     * 
     * @param c
     * @return
     */
    private static boolean isBase64Char(char c) {
        // The c < 128 test keeps the table lookup in bounds when the character is not ASCII.
        return ((c < 128) && (DECODE_TABLE[c] != -1));
    }
}
