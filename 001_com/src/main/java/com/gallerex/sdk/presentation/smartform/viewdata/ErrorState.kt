/*
 * UploadState holding an optional ScreenError and message.
 */
package com.gallerex.sdk.presentation.smartform.viewdata

import com.gallerex.sdk.presentation.common.ScreenError

data class ErrorState(
    val error: ScreenError? = null,
    val message: String? = null
): UploadState {
    /**
     * A single-argument call picks this constructor, which fills in the delete-failure message.
     */
    constructor(error: ScreenError?) : this(error, "Failed to delete uploaded file")

    override fun toString(): String = "Error(error=$error, message=$message)"
}
