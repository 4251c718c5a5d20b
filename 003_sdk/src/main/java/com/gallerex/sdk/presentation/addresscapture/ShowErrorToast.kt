/*
 * Shows a short toast only when the error state is an ErrorFields with a non-null message; any
 * other state shows nothing.
 */
package com.gallerex.sdk.presentation.addresscapture

import android.content.Context
import android.widget.Toast
import com.gallerex.sdk.presentation.common.CaptureUiState

class ShowErrorToast(private val uiState: CaptureUiState, private val context: Context) {
    fun show() {
        (uiState.errorState as? com.gallerex.sdk.presentation.common.ErrorFields)?.errorMessage?.let { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
