/*
 * Handles the result of the eID authentication activity. On success it passes the returned
 * authorization string to the view model to go on to capture. On cancellation it shows the
 * returned error, or a generic message if there is none.
 */
package com.gallerex.sdk.presentation.eid.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel

internal class EidAuthResultHandler(
    private val viewModel: EidViewModel,
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        val data = result.data
        // Result codes other than OK and CANCELED match no branch, so nothing happens.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val auth = data?.getStringExtra("extra_result")
                // A null intent, a missing extra and an empty string all lead to the missing-code
                // error.
                if (!auth.isNullOrEmpty()) {
                    viewModel.navigateToEidCapture(auth)
                } else {
                    viewModel.showError("Missing authorization code")
                }
            }

            Activity.RESULT_CANCELED -> {
                val err =
                    data?.getStringExtra("extra_error")
                        ?: "We couldn't complete the eID authentication. Please try again."
                viewModel.showError(err)
            }
        }
    }
}
