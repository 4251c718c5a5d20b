package com.gallerex.sdk.presentation.smartform.components.signature

import androidx.compose.runtime.Composable

/**
 * Renders the draw and type mode selector.
 *
 * @param mode Selected signature mode.
 * @param onModeSelected Updates the selected signature mode.
 */
@Composable
internal fun SignatureModeContent(
    mode: SignatureMode,
    onModeSelected: SwitchModeReference
) {
    // This is a thin wrapper and all mode switching is done by the callback, so the selector never
    // changes the mode itself.
    SignatureTabBar(
        mode = mode,
        onModeSelected = onModeSelected
    )
}
