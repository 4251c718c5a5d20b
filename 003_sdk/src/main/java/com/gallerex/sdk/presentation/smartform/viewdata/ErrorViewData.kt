/*
 * Holds an optional error state and message; the one-argument constructor fills in a fixed
 * delete-failure message.
 */
package com.gallerex.sdk.presentation.smartform.viewdata

import com.gallerex.sdk.presentation.common.ErrorState

internal data class ErrorViewData(
    val error: ErrorState? = null,
    val message: String? = null
) : SmartFormDataMarker {
    constructor(error: ErrorState?) : this(error, "Failed to delete uploaded file")

    override fun toString(): String = "Error(error=$error, message=$message)"
}
