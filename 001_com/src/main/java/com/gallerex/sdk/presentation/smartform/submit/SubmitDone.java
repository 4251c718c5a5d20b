/*
 * Stateless singleton subtype of SubmitState, used through its static instance.
 */
package com.gallerex.sdk.presentation.smartform.submit;

public final class SubmitDone extends SubmitState {

    public static final SubmitDone instance = new SubmitDone();

}
