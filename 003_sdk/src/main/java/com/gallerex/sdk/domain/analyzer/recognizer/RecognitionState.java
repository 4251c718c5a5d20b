/*
 * Abstract RecognizerState branch extended by Idle, Scanning, Captured, Failed, Timeout and
 * ActiveRecognition states.
 */
package com.gallerex.sdk.domain.analyzer.recognizer;

public abstract class RecognitionState extends RecognizerState {
}
