package com.gallerex.sdk.presentation.smartform.governmentid

/**
 * Signals that the user should confirm whether the cached [document] is reused.
 */
internal data class ReuseConfirm(
    val document: ReusableDocument,
)
