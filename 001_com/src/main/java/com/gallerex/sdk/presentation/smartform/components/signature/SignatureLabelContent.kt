package com.gallerex.sdk.presentation.smartform.components.signature

import androidx.compose.runtime.Composable

/**
 * Renders the signature label and hint text.
 *
 * @param title Signature title text.
 * @param hint Optional hint text below the label.
 */
@Composable
internal fun SignatureLabelContent(
    title: String,
    hint: String?
) {
    // Title and hint are passed on unchanged, and a null hint is forwarded as null.
    SignatureErrorText(
        title = title,
        hint = hint
    )
}
