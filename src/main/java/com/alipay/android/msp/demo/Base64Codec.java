/*
 * Converts between bytes and standard Base64 text using the alphabet A-Z, a-z, 0-9, '+' and '/',
 * with '=' padding. Two lookup tables are built once in the static block and shared by both
 * directions. encode walks the input three bytes at a time into four characters and pads a one- or
 * two-byte tail. decode drops spaces, tabs, CR and LF, checks every group, and lets only the last
 * group carry padding. Both return null for null input, and decode also returns null for malformed
 * text instead of throwing; RsaSigner uses decode to read its key and encode to print the
 * signature.
 */
package com.alipay.android.msp.demo;

public final class Base64Codec
{
    /**
     * Maps an ASCII code to its 6-bit value 0..63, or -1 for a character outside the alphabet;
     * only codes below 128 exist, so callers must range-check before indexing, as isBase64Char
     * does.
     */
    private static final byte[] DECODE_TABLE;
    /**
     * Inverse of DECODE_TABLE: a 6-bit value 0..63 to its alphabet character.
     */
    private static final char[] ENCODE_TABLE;
    
    static {
        DECODE_TABLE = new byte[128];
        ENCODE_TABLE = new char[64];
        // Every entry starts as -1, so '=', whitespace and punctuation are rejected unless set
        // below.
        int i = 0;
        while (i < 128) {
            Base64Codec.DECODE_TABLE[i] = -1;
            ++i;
        }
        // 'A'..'Z' (65..90) get 0..25; lowercase follows from 26 and digits from 52, so 'a' is 26
        // and '0' is 52.
        int j = 90;
        while (j >= 65) {
            Base64Codec.DECODE_TABLE[j] = (byte)(j - 65);
            --j;
        }
        int k = 122;
        while (k >= 97) {
            Base64Codec.DECODE_TABLE[k] = (byte)(26 + (k - 97));
            --k;
        }
        int l = 57;
        while (l >= 48) {
            Base64Codec.DECODE_TABLE[l] = (byte)(52 + (l - 48));
            --l;
        }
        // '+' (43) and '/' (47) take the last two values, 62 and 63.
        Base64Codec.DECODE_TABLE[43] = 62;
        Base64Codec.DECODE_TABLE[47] = 63;
        // The encode table is filled in the same order, so ENCODE_TABLE[DECODE_TABLE[c]] equals c
        // for every alphabet character.
        int i2 = 0;
        while (i2 <= 25) {
            Base64Codec.ENCODE_TABLE[i2] = (char)(65 + i2);
            ++i2;
        }
        int j2 = 26;
        int k2 = 0;
        while (j2 <= 51) {
            Base64Codec.ENCODE_TABLE[j2] = (char)(97 + k2);
            ++j2;
            ++k2;
        }
        int l2 = 52;
        int i3 = 0;
        while (l2 <= 61) {
            Base64Codec.ENCODE_TABLE[l2] = (char)(48 + i3);
            ++l2;
            ++i3;
        }
        Base64Codec.ENCODE_TABLE[62] = '+';
        Base64Codec.ENCODE_TABLE[63] = '/';
    }
    
    /**
     * Returns null for null and an empty string for an empty array; otherwise the output is always
     * 4 * ceil(len / 3) characters, e.g. 4 bytes give 8 characters ending in '=='.
     */
    public static String encode(final byte[] array) {
        String s;
        if (array == null) {
            s = null;
        }
        else {
            final int length = 8 * array.length;
            if (length == 0) {
                s = "";
            }
            else {
                // Counting in bits, n is what is left after whole 24-bit groups, so 0, 8 or 16,
                // meaning zero, one or two trailing bytes; n2 counts full groups and n3 adds one
                // group for a tail.
                final int n = length % 24;
                final int n2 = length / 24;
                int n3;
                if (n != 0) {
                    n3 = n2 + 1;
                }
                else {
                    n3 = n2;
                }
                final char[] array2 = new char[n3 * 4];
                int i = 0;
                int n4 = 0;
                int n5 = 0;
                // Each pass reads three bytes and writes four characters; n5 is the read index and
                // n4 the write index.
                while (i < n2) {
                    final int n6 = n5 + 1;
                    final byte b = array[n5];
                    final int n7 = n6 + 1;
                    final byte b2 = array[n6];
                    final int n8 = n7 + 1;
                    final byte b3 = array[n7];
                    // b4 keeps the low 4 bits of the second byte and b5 the low 2 bits of the
                    // first, to be joined with the high bits of the byte after each.
                    final byte b4 = (byte)(b2 & 0xF);
                    final byte b5 = (byte)(b & 0x3);
                    byte b6;
                    // A negative byte shifts with sign extension, so for bytes with the top bit
                    // set the XOR clears the copied ones: 0xFF >> 2 is -1, and -1 ^ 0xC0 cast to
                    // byte is 63.
                    if ((b & 0xFFFFFF80) == 0x0) {
                        b6 = (byte)(b >> 2);
                    }
                    else {
                        b6 = (byte)(b >> 2 ^ 0xC0);
                    }
                    byte b7;
                    if ((b2 & 0xFFFFFF80) == 0x0) {
                        b7 = (byte)(b2 >> 4);
                    }
                    else {
                        b7 = (byte)(b2 >> 4 ^ 0xF0);
                    }
                    byte b8;
                    if ((b3 & 0xFFFFFF80) == 0x0) {
                        b8 = (byte)(b3 >> 6);
                    }
                    else {
                        b8 = (byte)(b3 >> 6 ^ 0xFC);
                    }
                    // Example: the bytes of Man are 77, 97, 110, giving 19 (T), 6 | 1<<4 = 22 (W),
                    // 1 | 1<<2 = 5 (F) and 110 & 63 = 46 (u), so TWFu.
                    final int n9 = n4 + 1;
                    array2[n4] = Base64Codec.ENCODE_TABLE[b6];
                    final int n10 = n9 + 1;
                    array2[n9] = Base64Codec.ENCODE_TABLE[b7 | b5 << 4];
                    final int n11 = n10 + 1;
                    array2[n10] = Base64Codec.ENCODE_TABLE[b8 | b4 << 2];
                    array2[n11] = Base64Codec.ENCODE_TABLE[0x3F & b3];
                    ++i;
                    n4 = n11 + 1;
                    n5 = n8;
                }
                // One trailing byte: its high 6 bits, then its low 2 bits shifted up with zero
                // fill, then two '=' to complete the group.
                if (n == 8) {
                    final byte b9 = array[n5];
                    final byte b10 = (byte)(b9 & 0x3);
                    byte b11;
                    if ((b9 & 0xFFFFFF80) == 0x0) {
                        b11 = (byte)(b9 >> 2);
                    }
                    else {
                        b11 = (byte)(b9 >> 2 ^ 0xC0);
                    }
                    final int n12 = n4 + 1;
                    array2[n4] = Base64Codec.ENCODE_TABLE[b11];
                    final int n13 = n12 + 1;
                    array2[n12] = Base64Codec.ENCODE_TABLE[b10 << 4];
                    array2[n13] = '=';
                    array2[n13 + 1] = '=';
                }
                else if (n == 16) {
                    final byte b12 = array[n5];
                    final byte b13 = array[n5 + 1];
                    final byte b14 = (byte)(b13 & 0xF);
                    final byte b15 = (byte)(b12 & 0x3);
                    byte b16;
                    if ((b12 & 0xFFFFFF80) == 0x0) {
                        b16 = (byte)(b12 >> 2);
                    }
                    else {
                        b16 = (byte)(b12 >> 2 ^ 0xC0);
                    }
                    byte b17;
                    if ((b13 & 0xFFFFFF80) == 0x0) {
                        b17 = (byte)(b13 >> 4);
                    }
                    else {
                        b17 = (byte)(b13 >> 4 ^ 0xF0);
                    }
                    final int n14 = n4 + 1;
                    array2[n4] = Base64Codec.ENCODE_TABLE[b16];
                    final int n15 = n14 + 1;
                    array2[n14] = Base64Codec.ENCODE_TABLE[b17 | b15 << 4];
                    array2[n15] = Base64Codec.ENCODE_TABLE[b14 << 2];
                    array2[n15 + 1] = '=';
                }
                s = new String(array2);
            }
        }
        return s;
    }
    
    private static boolean isPaddingChar(final char c) {
        return c == '=';
    }
    
    /**
     * Returns null for null input, for a length that is not a multiple of 4 after whitespace
     * removal, for any character outside the alphabet, for '=' anywhere except the last one or two
     * places, and for padding whose unused bits are not zero. Empty or whitespace-only text yields
     * an empty array.
     */
    public static byte[] decode(final String s) {
        byte[] array;
        if (s == null) {
            array = null;
        }
        else {
            final char[] array2 = s.toCharArray();
            int n2;
            if (array2 == null) {
                n2 = 0;
            }
            else {
                // strip whitespace in place, n2 is the remaining length
                final int n16 = array2.length;
                int n17 = 0;
                int n18 = 0;
                // The write index n18 trails the read index n17 and advances only for kept
                // characters, so anything past n18 is left over and is never read afterwards.
                while (n17 < n16) {
                    final char c = array2[n17];
                    int n19;
                    if (c != ' ' && c != '\r' && c != '\n' && c != '\t') {
                        n19 = 0;
                    }
                    else {
                        n19 = 1;
                    }
                    int n;
                    if (n19 == 0) {
                        n = n18 + 1;
                        array2[n18] = array2[n17];
                    }
                    else {
                        n = n18;
                    }
                    ++n17;
                    n18 = n;
                }
                n2 = n18;
            }
            if (n2 % 4 != 0) {
                array = null;
            }
            else {
                final int n3 = n2 / 4;
                if (n3 == 0) {
                    array = new byte[0];
                }
                else {
                    // Sized as if there were no padding; a padded final group copies the decoded
                    // bytes into a shorter array.
                    final byte[] array3 = new byte[3 * n3];
                    int n4 = 0;
                    int n5 = 0;
                    // All groups except the last are decoded here, because only the last may hold
                    // '='; each must be four alphabet characters, or the whole decode returns
                    // null.
                    for (int i = 0; i < -1 + n3; ++i) {
                        final int n6 = n5 + 1;
                        final char c = array2[n5];
                        if (!isBase64Char(c)) {
                            array = null;
                            return array;
                        }
                        final int n7 = n6 + 1;
                        final char c2 = array2[n6];
                        if (!isBase64Char(c2)) {
                            array = null;
                            return array;
                        }
                        final int n8 = n7 + 1;
                        final char c3 = array2[n7];
                        if (!isBase64Char(c3)) {
                            array = null;
                            return array;
                        }
                        final int n9 = n8 + 1;
                        final char c4 = array2[n8];
                        if (!isBase64Char(c4)) {
                            array = null;
                            return array;
                        }
                        final byte b = Base64Codec.DECODE_TABLE[c];
                        final byte b2 = Base64Codec.DECODE_TABLE[c2];
                        final byte b3 = Base64Codec.DECODE_TABLE[c3];
                        final byte b4 = Base64Codec.DECODE_TABLE[c4];
                        final byte b5 = (byte)(b2 & 0xF);
                        final int n10 = n4 + 1;
                        // Four 6-bit values a, b, c, d become a<<2 | b>>4, (b&15)<<4 | c>>2 and
                        // c<<6 | d; the byte casts drop bits above 8.
                        array3[n4] = (byte)(b << 2 | b2 >> 4);
                        final int n11 = n10 + 1;
                        array3[n10] = (byte)(b5 << 4 | (byte)(b3 >> 2 & 0xF));
                        array3[n11] = (byte)(b3 << 6 | b4);
                        n4 = n11 + 1;
                        n5 = n9;
                    }
                    final int n12 = n5 + 1;
                    final char c5 = array2[n5];
                    if (!isBase64Char(c5)) {
                        array = null;
                    }
                    else {
                        final int n13 = n12 + 1;
                        final char c6 = array2[n12];
                        if (!isBase64Char(c6)) {
                            array = null;
                        }
                        else {
                            final byte b7 = Base64Codec.DECODE_TABLE[c5];
                            final byte b8 = Base64Codec.DECODE_TABLE[c6];
                            // The last group sets the output length: four alphabet characters keep
                            // all 3 * n3 bytes, xx== keeps one byte of the group and xxx= keeps
                            // two; any other mix is rejected.
                            final char c7 = array2[n13];
                            final char c8 = array2[n13 + 1];
                            if (isBase64Char(c7) && isBase64Char(c8)) {
                                final byte b9 = Base64Codec.DECODE_TABLE[c7];
                                final byte b10 = Base64Codec.DECODE_TABLE[c8];
                                final int n14 = n4 + 1;
                                array3[n4] = (byte)(b7 << 2 | b8 >> 4);
                                final int n15 = n14 + 1;
                                array3[n14] = (byte)((b8 & 0xF) << 4 | (byte)(b9 >> 2 & 0xF));
                                array3[n15] = (byte)(b10 | b9 << 6);
                                array = array3;
                            }
                            else if (isPaddingChar(c7) && isPaddingChar(c8)) {
                                // For xx== the low 4 bits of the second character carry no data
                                // and must be zero, so only the canonical encoding is accepted.
                                if ((b8 & 0xF) != 0) {
                                    array = null;
                                }
                                else {
                                    final byte[] array4 = new byte[1 + (n3 - 1) * 3];
                                    System.arraycopy(array3, 0, array4, 0, n4);
                                    array4[n4] = (byte)(b7 << 2 | b8 >> 4);
                                    array = array4;
                                }
                            }
                            else if (isBase64Char(c7) && isPaddingChar(c8)) {
                                final byte b11 = Base64Codec.DECODE_TABLE[c7];
                                // For xxx= the low 2 bits of the third character must be zero.
                                // Example: TWE= gives 19, 22, 4; 4 & 3 is 0, and the bytes are
                                // 19<<2 | 22>>4 = 77 and (22<<4 | 1) cast to byte = 97, i.e. Ma.
                                if ((b11 & 0x3) != 0) {
                                    array = null;
                                }
                                else {
                                    final byte[] array5 = new byte[2 + (n3 - 1) * 3];
                                    System.arraycopy(array3, 0, array5, 0, n4);
                                    array5[n4] = (byte)(b7 << 2 | b8 >> 4);
                                    array5[n4 + 1] = (byte)(b8 << 4 | (byte)(b11 >> 2 & 0xF));
                                    array = array5;
                                }
                            }
                            else {
                                array = null;
                            }
                        }
                    }
                }
            }
        }
        return array;
    }
    
    /**
     * The range test comes first because DECODE_TABLE has only 128 entries; any higher char is
     * rejected without indexing.
     */
    private static boolean isBase64Char(final char c) {
        return c < '\u0080' && Base64Codec.DECODE_TABLE[c] != -1;
    }
}
