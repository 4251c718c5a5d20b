/*
 * Composable header content that renders BottomSheet.bottomSheetHeader with the stored label,
 * value and enabled flag.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable

class TextFieldContent(
    val label: String,
    val value: String,
    val enabled: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // value is shown as the header's placeholder.
        BottomSheet.bottomSheetHeader(
            label = label,
            placeholder = value,
            enabled = enabled
        )
    }
}
