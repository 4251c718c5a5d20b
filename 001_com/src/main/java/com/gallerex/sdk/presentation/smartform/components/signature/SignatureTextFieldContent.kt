package com.gallerex.sdk.presentation.smartform.components.signature

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Renders the visible typed signature row and inline action.
 *
 * @param value Current typed signature text.
 * @param enabled Whether field interaction is allowed.
 * @param foregroundColor Text color for the input.
 * @param backgroundColor Background color for the input.
 * @param placeholder Placeholder text for the input.
 * @param onClear Callback for the inline action.
 * @param modifier Modifier applied to the row.
 */
@Composable
internal fun SignatureTextFieldContent(
    value: String,
    enabled: Boolean,
    foregroundColor: Long,
    backgroundColor: Long,
    placeholder: String,
    onClear: () -> Unit,
    modifier: Modifier
) {
    // Every argument is passed through unchanged, and the clear action is only forwarded. Enabling
    // or disabling the row depends on the enabled flag and not on whether any text is present.
    SignatureTabBarItem(
        value = value,
        enabled = enabled,
        foregroundColor = foregroundColor,
        backgroundColor = backgroundColor,
        placeholder = placeholder,
        onClear = onClear,
        modifier = modifier
    )
}
