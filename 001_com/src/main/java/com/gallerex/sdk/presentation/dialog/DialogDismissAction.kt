/*
 * A public action that calls the presenter's showError for the activity with a null error.
 */
package com.gallerex.sdk.presentation.dialog

import android.app.Activity
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.showError

class DialogDismissAction(
    private val presenter: BaseViewModel,
    private val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        with(presenter) {
            // This is the same call ConnectionLostErrorAction makes, but with null in place of a
            // NetworkError.
            showError(activity, null)
        }
    }
}
