package com.gallerex.sdk.domain.analyzer.recognizer

/**
 * True for every state other than Processing, Retry, Success and NoDocument.
 */
internal val RecognizerState.isIncomplete: Boolean
    get() {
        return this != RecognizerState.ProcessingState
                && this != RecognizerState.RetryState
                && this != RecognizerState.SuccessState
                && this != RecognizerState.NoDocumentState
    }

/**
 * InvalidState counts as accepted here even though it also counts as incomplete.
 */
internal val RecognizerState.isAccepted: Boolean
    get() = this == RecognizerState.InvalidState
            || this == RecognizerState.RetryState
            || this == RecognizerState.ProcessingState
            || this == RecognizerState.SuccessState
