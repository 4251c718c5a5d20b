/*
 * Failed submit state holding the screen error given to the error callback.
 */
package com.gallerex.sdk.presentation.smartform.submit

import com.gallerex.sdk.presentation.common.ScreenError

internal data class SubmitFailed(val error: ScreenError) : SubmitState() {
    override fun toString(): String = "Failed(error=$error)"
}
