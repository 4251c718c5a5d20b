/*
 * Stateless ScanState singleton; callers use its shared INSTANCE object.
 */
package com.gallerex.sdk.domain.analyzer.recognizer;

public final class FrontSideState extends ScanState {
    public static final FrontSideState INSTANCE = new FrontSideState();
}
