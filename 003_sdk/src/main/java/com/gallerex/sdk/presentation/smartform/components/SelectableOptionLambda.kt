/*
 * Composable wrapper that renders a ChoiceSelectorField with the stored modifier, label and click
 * callback each time it is invoked.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("unused")
class SelectableOptionLambda(
    val modifier: Modifier,
    val label: String,
    val onClick: () -> Unit,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ChoiceSelectorField(modifier, label, onClick)
    }
}
