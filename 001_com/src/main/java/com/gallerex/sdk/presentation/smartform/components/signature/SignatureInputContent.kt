package com.gallerex.sdk.presentation.smartform.components.signature

import androidx.compose.runtime.Composable

/**
 * Renders the typed signature input.
 *
 * @param value Current mode-specific value.
 * @param enabled Whether input modifications are allowed.
 * @param style Updates typed signature text.
 */
@Composable
internal fun SignatureInputContent(
    value: String,
    enabled: Boolean,
    style: UpdateTypedTextReference
) {
    // The style parameter is the text-update callback and holds no visual style, so each edit is
    // passed on as the new value.
    SignatureTypeInput(
        value = value,
        enabled = enabled,
        onValueChange = style
    )
}
