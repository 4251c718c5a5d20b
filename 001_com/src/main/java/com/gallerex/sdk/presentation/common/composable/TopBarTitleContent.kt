/*
 * Draws a top bar title as a single centered line of text in the given color, using the app's top
 * bar title style and a bottom spacing from AppShapes. The color arrives as a Long holding the
 * packed bits of a Compose Color and is rebuilt with Color(ULong).
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.theme.AppTypography

internal class TopBarTitleContent(private val title: String, private val color: Long) {
    @Composable
    operator fun invoke() {
        // Make the row wide & center it for visual center
        Row(verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = AppShapes.spacing(6))) {
            // The fixed 280dp text box sits centered in the full-width row, so the title stays
            // centered whatever its length. Text that does not fit on one line ends in an
            // ellipsis.
            Text(text = title, modifier = Modifier.width(280.dp),
                textAlign = TextAlign.Center,
                color = Color(color.toULong()),
                style = MaterialTheme.AppTypography.topBarTitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1)
        }
    }
}
