/*
 * Wraps a MeridiemButton call as composable content, passing the stored text, enabled flag and
 * click callback in that order.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

import androidx.compose.runtime.Composable

class PickerButtonContent(
    val text: String,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MeridiemButton(
            text,
            enabled,
            onClick
        )
    }
}
