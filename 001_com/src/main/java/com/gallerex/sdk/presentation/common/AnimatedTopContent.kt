/*
 * Shows optional content in a full-width column aligned to the top and start edges, tagged
 * "topContent" for UI tests.
 */
package com.gallerex.sdk.presentation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
fun AnimatedTopContent(
    modifier: Modifier,
    content: @Composable (ColumnScope.() -> Unit)?
) {
    // The caller's modifier is chained after the width and tag, so it adds to them and does not
    // replace them; null content gives an empty column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("topContent")
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content?.invoke(this)
    }
}
