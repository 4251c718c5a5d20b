/*
 * Shows optional content in a full-width column of fixed height that centres it on both axes,
 * tagged "middleContent" for UI tests.
 */
package com.gallerex.sdk.presentation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp

@Composable
fun AnimatedMiddleContent(
    height: Dp,
    content: @Composable (ColumnScope.() -> Unit)?
) {
    // A null content still leaves an empty column of the given height, so the space is held either
    // way.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("middleContent")
            .height(height),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) { content?.invoke(this) }
}
