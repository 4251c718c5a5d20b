/*
 * Renders any ScreenError through the shared ErrorView from the document presentation package.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.ScreenError

@Composable
fun UiStateComposable(state: ScreenError) {
    com.gallerex.sdk.presentation.document.ErrorView(state)
}
