/*
 * Packs a modifier, a drawable, a tint color and a content-description string resource into a
 * composable lambda. Invoking it passes all four, in that order, to TintedImage, so the instance
 * works wherever a @Composable () -> Unit is expected.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class ModifiedUpdateScope(
    private val modifier: Modifier,
    @DrawableRes private val resId: Int,
    private val color: Color,
    @StringRes private val contentDescRes: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TintedImage(modifier, resId, color, contentDescRes)
    }
}
