package com.gallerex.sdk.presentation.smartform.governmentid

/**
 * Signals that the cached [document] is reused without asking the user.
 */
internal data class AutoSkip(
    val document: ReusableDocument,
)
