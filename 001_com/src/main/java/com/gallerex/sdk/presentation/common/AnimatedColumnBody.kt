/*
 * Passes its two button settings and expanded flag straight to BottomArea, adding no layout of its
 * own.
 */
package com.gallerex.sdk.presentation.common

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.composable.ButtonSettings

@Composable
private fun AnimatedColumnBody(
    topSection: ButtonSettings,
    bottomSection: ButtonSettings,
    isExpanded: Boolean
) {
    BottomArea(topSection, bottomSection, isExpanded)
}
