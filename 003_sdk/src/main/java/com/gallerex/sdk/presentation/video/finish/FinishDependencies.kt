package com.gallerex.sdk.presentation.video.finish

import com.gallerex.sdk.presentation.video.AwaitVideoUriJob
import com.gallerex.sdk.presentation.video.CaptureBitmapJob
import com.gallerex.sdk.presentation.video.CaptureBitmapLoader
import com.gallerex.sdk.presentation.video.FinishOutcomeReference
import com.gallerex.sdk.presentation.video.IsCaptureReadyAction
import com.gallerex.sdk.presentation.video.StopGuidanceReference
import com.gallerex.sdk.presentation.video.StopRecordingAction
import kotlinx.coroutines.CoroutineScope

/**
 * Action handles for the finish sequence. Only the handles the sequence invokes are kept; the
 * scope, orientation reader and recorder-stop handle are accepted but not stored.
 */
internal class FinishDependencies(
    scope: CoroutineScope,
    readIsSourcePortrait: IsCaptureReadyAction,
    requestRecorderStop: StopRecordingAction,
    val freezeAndShowBadge: CaptureBitmapLoader,
    val suspendInference: StopGuidanceReference,
    val captureCompanionStill: CaptureBitmapJob,
    val awaitAssembledClip: AwaitVideoUriJob,
    val onOutcome: FinishOutcomeReference,
)
