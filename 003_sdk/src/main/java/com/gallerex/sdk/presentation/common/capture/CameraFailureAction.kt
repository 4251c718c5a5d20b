package com.gallerex.sdk.presentation.common.capture

import android.app.Activity
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.presentation.PresentationUtils

/**
 * Ends the flow with an unknown error when the camera is not working. Does nothing without an
 * [Activity].
 */
internal class CameraFailureAction(private val activity: Activity?) : () -> Unit {
  override fun invoke() {
    activity?.let {
      PresentationUtils.finishWithError(
        it,
        GalleRexErrorCode.Unknown,
        "Camera not working"
      )
    }
  }
}
