/*
 * Creates a scroll state for a caller inside a BoxScope and hands it to AnimatedColumnLayout,
 * together with the header, the footer, their slot settings and their visibility flags.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.AnimatedColumnLayout

@Composable
fun BoxScope.ScrollableBoxContent(
    header: @Composable (BoxScope.() -> Unit),
    footer: @Composable (BoxScope.() -> Unit),
    headerSlot: ButtonSettings,
    footerSlot: ButtonSettings,
    isVisibleHeaderSection: Boolean,
    isVisibleFooterSection: Boolean,
    allowSpaceEvenly: Boolean,
) {
    // rememberScrollState keeps the scroll position across recompositions. The local value shadows
    // the function's name, and only the value is used after this line.
    val rememberScrollState = rememberScrollState()
    AnimatedColumnLayout(
        header = header,
        footer = footer,
        headerSlot = headerSlot,
        footerSlot = footerSlot,
        isVisibleHeaderSection = isVisibleHeaderSection,
        rememberScrollState = rememberScrollState,
        isVisibleFooterSection = isVisibleFooterSection,
        allowSpaceEvenly = allowSpaceEvenly
    )
}
