/*
 * Stores a text field's title, value, flags, placeholder, error text and optional click handler,
 * and its composable invoke forwards all of them unchanged to AddressFieldBlock. Every field is a
 * fixed val, so showing a new value needs a new instance.
 */
package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.runtime.Composable

private class AddressFieldRecomposer(
    private val title: String,
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val isEnabled: Boolean,
    private val isRequired: Boolean,
    private val placeholder: String,
    private val errorText: String,
    private val onClick: (() -> Unit)?,
) {
    @Composable
    operator fun invoke() {
        AddressFieldBlock(
            title = title,
            value = value,
            onValueChange = onValueChange,
            isEnabled = isEnabled,
            isRequired = isRequired,
            placeholder = placeholder,
            errorText = errorText,
            onClick = onClick
        )
    }
}
