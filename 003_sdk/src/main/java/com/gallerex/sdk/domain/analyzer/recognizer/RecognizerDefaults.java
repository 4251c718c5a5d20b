/*
 * Final class holding one shared INSTANCE and no other members.
 */
package com.gallerex.sdk.domain.analyzer.recognizer;

public final class RecognizerDefaults {
    public static final RecognizerDefaults INSTANCE = new RecognizerDefaults();
}
