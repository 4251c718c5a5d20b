/*
 * Draws an outlined right-arrow icon in the tint fixed at construction; because it implements a
 * composable () -> Unit, an instance can be passed anywhere a composable slot lambda is accepted.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class CountryChevronIcon(
    private val tint: Color
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.Outlined.KeyboardArrowRight,
            contentDescription = "Chevron",
            tint = tint
        )
    }
}
