/*
 * Holds a list of items and a modifier, and renders them through WelcomeRoadmapScreen when invoked
 * as a composable.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ItemListWrapper(
    private val items: List<Any>,
    private val modifier: Modifier) {

    @Composable
    operator fun invoke() {
        WelcomeRoadmapScreen(items, modifier)
    }
}
