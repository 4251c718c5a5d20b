package com.gallerex.sdk.presentation.smartform.components.signature

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Renders the reset action.
 *
 * @param state State holder being reset.
 * @param modifier Modifier applied to the reset action.
 */
@Composable
internal fun SignatureStateContent(
    state: ClearReference,
    modifier: Modifier
) {
    // The reset is handed over whole and this wrapper adds no check of its own.
    ClearButton(
        state = state,
        modifier = modifier
    )
}
