/*
 * Composable content lambda that draws a RadioCircle whose selected state follows checked.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SpacedSwitchContent(
    val checked: Boolean,
    val modifier: Modifier,
    val spacing: Float
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The spacing float becomes the circle's size in dp, so 24f gives a 24.dp circle despite
        // the property's name.
        val spacingDp = spacing.dp
        RadioCircle(
            isSelected = checked,
            modifier = modifier,
            size = spacingDp
        )
    }
}
