/*
 * Shows one entry as up to three single-line texts stacked from the top. Each text is cut with an
 * ellipsis when too long, and an AccessRestrictionSpacer(2f) separates each pair. The title uses
 * the secondary text colour at normal weight, the value uses the colour and weight the caller
 * supplies, and the optional note uses the primary text colour. The function is declared on
 * AnimatedVisibilityScope, so it can only be called inside AnimatedVisibility content, although
 * its body uses nothing from that scope.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.gallerex.sdk.presentation.accessrestriction.AccessRestrictionSpacer
import com.gallerex.sdk.presentation.theme.getLocalSdkColors
import com.gallerex.sdk.presentation.theme.appTypography

@Composable
internal fun AnimatedVisibilityScope.MultiDocEntryDetails(
    title: String,
    valueFontWeight: FontWeight,
    value: String,
    valueColor: Color,
    note: String?,
) {
    Column(
        modifier =
            Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The SDK colours are read once and shared by the title and note texts.
        val sdkColors = MaterialTheme.getLocalSdkColors()
        Text(
            text = title,
            color = sdkColors.textSecondary,
            style = MaterialTheme.appTypography.body.copy(fontWeight = FontWeight.Normal),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        AccessRestrictionSpacer(2f, Modifier)
        Text(
            text = value,
            color = valueColor,
            style = MaterialTheme.appTypography.body.copy(fontWeight = valueFontWeight),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // When the note is null or blank, both the note and the spacer before it are left out, so
        // the value line ends the column with no trailing gap.
        if (!note.isNullOrBlank()) {
            AccessRestrictionSpacer(2f, Modifier)
            Text(
                text = note,
                color = sdkColors.textPrimary,
                style = MaterialTheme.appTypography.body,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
