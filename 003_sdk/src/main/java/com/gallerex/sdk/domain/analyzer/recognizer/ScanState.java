/*
 * Abstract RecognizerState branch extended by FrontSideState, BackSideState, PassportState and
 * SelfieState.
 */
package com.gallerex.sdk.domain.analyzer.recognizer;

public abstract class ScanState extends RecognizerState {
}
