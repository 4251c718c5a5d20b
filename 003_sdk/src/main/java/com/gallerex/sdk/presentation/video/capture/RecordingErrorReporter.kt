package com.gallerex.sdk.presentation.video.capture

import android.app.Activity
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.presentation.PresentationUtils

/**
 * Reports a failed selfie video recording to the host activity.
 */
internal class RecordingErrorReporter(
    private val activity: Activity?
) : () -> Unit {
    /**
     * Does nothing when activity is null; otherwise finishes the activity with
     * GalleRexErrorCode.Unknown and a fixed message.
     */
    override fun invoke() {
        activity?.let { PresentationUtils.finishWithError(it,
            GalleRexErrorCode.Unknown,
            "Selfie video could not be recorded"
        ) }
    }
}
