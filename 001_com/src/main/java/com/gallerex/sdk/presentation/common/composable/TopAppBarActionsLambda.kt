/*
 * Wraps action composables in a full-height Row that packs them at its end and centres them
 * vertically.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class TopAppBarActionsLambda(
    private val content: @Composable RowScope.() -> Unit,
) {
    @Composable
    operator fun invoke() {
        // content runs with this Row as its RowScope receiver, so modifiers such as weight refer
        // to this Row; in a 200 dp wide row, Arrangement.End places two 24 dp icons starting at
        // 152 dp.
        Row(
            modifier = Modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) { content() }
    }
}
