/*
 * Stateless singleton subtype of SubmitState, used through its static instance.
 */
package com.gallerex.sdk.presentation.smartform.submit;

public final class SubmitInProgress extends SubmitState {

    public static final SubmitInProgress instance = new SubmitInProgress();

}
