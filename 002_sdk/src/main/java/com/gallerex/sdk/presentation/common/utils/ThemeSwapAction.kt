/*
 * A callable that switches the shared theme state to toTheme only while it still equals fromTheme;
 * otherwise invoking it changes nothing.
 */
package com.gallerex.sdk.presentation.common.utils

import com.gallerex.sdk.presentation.theme.ThemeColors

class ThemeSwapAction(val fromTheme: ThemeColors, val toTheme: ThemeColors) : () -> Unit {
    override fun invoke() {
        if (CCDesign.themeState.value == fromTheme) {
            CCDesign.themeState.value = toTheme
        }
    }
}
