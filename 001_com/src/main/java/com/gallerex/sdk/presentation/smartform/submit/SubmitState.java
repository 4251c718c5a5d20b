package com.gallerex.sdk.presentation.smartform.submit;

/**
 * Common parent of the submit states.
 */
public abstract class SubmitState {
}
