/*
 * Renders a two-line block: a fixed "Document Type" caption in the label color at normal weight, a
 * 2-unit spacer, then the stored text in the primary color at weight 600. Both lines are limited
 * to one line with an ellipsis, so long values are cut off rather than wrapped. The class
 * implements a composable lambda that takes AnimatedVisibilityScope, so an instance can be used as
 * the content of an animated visibility block.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.gallerex.sdk.presentation.accessrestriction.AccessRestrictionSpacer
import com.gallerex.sdk.presentation.theme.appTypography
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

internal class EntryTitleContent(
    private val text: String
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Document Type",
                style = MaterialTheme.appTypography.body.copy(fontWeight = FontWeight.Normal),
                color = getLocalSdkColors(MaterialTheme).labelTextColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            AccessRestrictionSpacer(modifier = Modifier, height = 2)
            // The label makes it explicit that the class's stored text is shown here.
            Text(
                text = this@EntryTitleContent.text,
                style = MaterialTheme.appTypography.body.copy(fontWeight = FontWeight.W600),
                color = getLocalSdkColors(MaterialTheme).textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
