/*
 * Stores all three CenteredLoadingIndicator arguments so the loader can be passed on as a
 * parameterless composable; since each is passed explicitly, none of its defaults apply.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class CenteredLoadingIndicatorLambda(
    private val modifier: Modifier,
    private val text: String,
    private val indicatorSize: IndicatorSize,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CenteredLoadingIndicator(modifier = modifier, text = text, indicatorSize = indicatorSize)
    }
}
