/*
 * Renders BulletedTextList with the items and modifier captured when this object was constructed.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ListScreenLambda(
    private val items: List<String>,
    private val modifier: Modifier
) {

    @Composable
    operator fun invoke() {
        BulletedTextList(items, modifier)
    }
}
