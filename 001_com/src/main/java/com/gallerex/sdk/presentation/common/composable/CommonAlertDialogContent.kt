/*
 * Lays out the button area of a two-action dialog: a full-width, start-aligned column holding a
 * main button, a vertical spacer and a secondary button. Each button is wired to its own text and
 * click callback, all captured at construction and read on every invoke.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize

internal class CommonAlertDialogContent(
    private val mainButtonText: String,
    private val onMainButtonClick: () -> Unit,
    private val secondaryButtonText: String,
    private val onSecondaryButtonClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
            // Both buttons use the same SpacingSize.ExtraLarge inset on the start and end sides,
            // so their edges line up with each other.
            mainActionButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = SpacingSize.ExtraLarge.value().dp,
                        top = AppShapes.toDp(0),
                        end = SpacingSize.ExtraLarge.value().dp,
                        bottom = AppShapes.toDp(0),
                    ),
                text = mainButtonText,
                onClick = onMainButtonClick,
            )
            spacerVertical8Dp()
            // Only the secondary button adds bottom padding, AppShapes.toDp(24), which leaves room
            // below the last button, while the main button has no top or bottom padding.
            secondaryActionButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = SpacingSize.ExtraLarge.value().dp,
                        top = AppShapes.toDp(0),
                        end = SpacingSize.ExtraLarge.value().dp,
                        bottom = AppShapes.toDp(24),
                    ),
                text = secondaryButtonText,
                onClick = onSecondaryButtonClick,
            )
        }
    }
}
