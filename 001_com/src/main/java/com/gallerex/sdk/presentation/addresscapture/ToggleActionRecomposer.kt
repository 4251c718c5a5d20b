package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Recomposes an inline text link.
 */
@Composable
fun ToggleActionRecomposer(text: String, modifier: Modifier, onClick: () -> Unit) =
    InlineTextLink(text, modifier, onClick)
