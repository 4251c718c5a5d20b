package com.gallerex.sdk.presentation.smartform.components.signature

/**
 * Stores the initial draw/type mode derived from the cached value.
 *
 * @property mode Initial signature mode.
 * @property typedText Initial typed text.
 * @property clearCachedValue Whether the cached value should be cleared.
 */
internal data class InitialModeResolution(
    val mode: SignatureMode,
    val typedText: String,
    val clearCachedValue: Boolean
)
