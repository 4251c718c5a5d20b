/*
 * Base type for submit states; Initial and Idle both refer to the same SubmitIdle object.
 */
package com.gallerex.sdk.presentation.smartform.submit;

public abstract class SubmitState {
    public static final SubmitState Initial = SubmitIdle.instance, Idle = SubmitIdle.instance, InProgress = SubmitInProgress.instance, Done = SubmitDone.instance;
}
