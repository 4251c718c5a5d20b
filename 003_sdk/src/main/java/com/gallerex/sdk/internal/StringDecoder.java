/*
 * Holds four string constants that decode computes when the class loads.
 */
package com.gallerex.sdk.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class StringDecoder {
    public static final String primaryValue = decode("");
    public static final String secondaryValue = decode("");
    public static final String tertiaryValue = decode("");
    public static final String defaultValue = decode("");

    /**
     * Reads the input as ISO-8859-1 so that each char maps to one byte, XORs byte i with key byte
     * i modulo the key length, then reads the result as UTF-8.
     */
    public static String decode(String input) {
        Charset charset = StandardCharsets.ISO_8859_1;
        byte[] data = input.getBytes(charset);
        byte[] k = "".getBytes(charset);
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ k[i % k.length]);
        }
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String getDefaultValue() {
        return defaultValue;
    }
}
