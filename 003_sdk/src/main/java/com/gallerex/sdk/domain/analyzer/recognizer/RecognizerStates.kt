/*
 * Groups recognizer states by comparing them with each state's INSTANCE.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

/**
 * True for any state other than processing, retry, success and no-document.
 */
internal val RecognizerState.isIncomplete: Boolean
    get() {
        return this != ProcessingState.INSTANCE
                && this != RetryState.INSTANCE
                && this != SuccessState.INSTANCE
                && this != NoDocumentState.INSTANCE
    }

/**
 * NoDocumentState is neither incomplete nor accepted, while InvalidState counts as accepted.
 */
internal val RecognizerState.isAccepted: Boolean
    get() = this == InvalidState.INSTANCE
            || this == RetryState.INSTANCE
            || this == ProcessingState.INSTANCE
            || this == SuccessState.INSTANCE
