package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.runtime.Composable

/**
 * Recomposes one manual-entry text-field block.
 */
@Composable
fun AddressFieldRecomposer(title: String, value: String, onChange: (String) -> Unit, showError: Boolean, enabled: Boolean, errorMessage: String?) =
    AddressFieldBlock(title, value, onChange, showError, enabled, errorMessage)
