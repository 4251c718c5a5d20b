/*
 * A click action that reports a connectivity failure. When invoked, it hands a NetworkError with
 * the Connectivity code and the message "CONNECTION LOST" to the presenter's showError, for the
 * given activity.
 */
package com.gallerex.sdk.presentation.dialog

import android.app.Activity
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.showError
import com.gallerex.sdk.presentation.common.NetworkError

internal class ConnectionLostErrorAction(
    private val presenter: BaseViewModel,
    private val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        // showError is an extension on BaseViewModel, so it is only in scope inside
        // with(presenter).
        with(presenter) {
            showError(
                activity,
                NetworkError(
                    GalleRexErrorCode.Connectivity,
                    errorMessage = "CONNECTION LOST",
                ),
            )
        }
    }
}
