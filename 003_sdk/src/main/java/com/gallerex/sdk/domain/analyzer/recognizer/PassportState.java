/*
 * Stateless ScanState singleton with no fields beyond its INSTANCE.
 */
package com.gallerex.sdk.domain.analyzer.recognizer;

public final class PassportState extends ScanState {
    public static final PassportState INSTANCE = new PassportState();
}
