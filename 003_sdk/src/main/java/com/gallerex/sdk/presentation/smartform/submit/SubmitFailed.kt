/*
 * Failure state of a submission, carrying the ErrorState and printing it as Failed(error=...).
 */
package com.gallerex.sdk.presentation.smartform.submit

import com.gallerex.sdk.presentation.common.ErrorState

data class SubmitFailed(val error: ErrorState) : SubmitState() {
    override fun toString(): String = "Failed(error=$error)"
}
