/*
 * Holds the text, state flags, IME padding option and click handler for one button.
 */
package com.gallerex.sdk.presentation.common.composable

data class ButtonSettings(
    val buttonText: String? = null,
    val buttonTextResId: Int? = null,
    val enabled: Boolean = true,
    val isLoadingButton: Boolean = false,
    val isLoading: Boolean = false,
    val addImePadding: Boolean = false,
    val onClick: () -> Unit,
)
