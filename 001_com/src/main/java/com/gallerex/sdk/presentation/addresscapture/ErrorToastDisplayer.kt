package com.gallerex.sdk.presentation.addresscapture

import android.content.Context
import android.widget.Toast
import com.gallerex.sdk.presentation.common.ScreenState

/**
 * Displays the supplied screen state error as a toast when present.
 */
class ErrorToastDisplayer(
    private val screenState: ScreenState,
    private val context: Context
) {
    fun display() {
        // Shows nothing when there is no error or the error yields a null message.
        (screenState.error as? com.gallerex.sdk.presentation.common.ErrorFields)?.errorMessage?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }
}
