/*
 * Stateless singleton subtype of SubmitState, used through its static instance.
 */
package com.gallerex.sdk.presentation.smartform.submit;

public final class SubmitIdle extends SubmitState {

    public static final SubmitIdle instance = new SubmitIdle();

}
