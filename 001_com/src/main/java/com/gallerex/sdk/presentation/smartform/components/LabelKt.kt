/*
 * Renders a form field label: a vertically centered row with the label text and, for required
 * fields, an asterisk, then an optional hint line, with spacers and bottom padding separating it
 * from the field below.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.gallerex.sdk.presentation.common.composable.CommonSpacers
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.theme.AppTypography
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

@Composable
@Suppress("CyclomaticComplexMethod")
fun Label(
    modifier: Modifier,
    text: String,
    hint: String?,
    required: Boolean,
    enabled: Boolean,
    readOnly: Boolean
) {
    // The column fills the width, and its 8 dp bottom padding comes after the trailing spacer.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = AppShapes.dp(8))
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                color = getLocalSdkColors(MaterialTheme).textColor,
                style = AppTypography.typography(MaterialTheme).labelStyle
            )
            // The asterisk uses the error color rather than the text color and sits 5 dp after the
            // label.
            if (required) {
                Text(
                    text = "*",
                    modifier = Modifier.padding(start = AppShapes.dp(5)),
                    color = getLocalSdkColors(MaterialTheme).errorColor,
                    style = AppTypography.typography(MaterialTheme).labelStyle
                )
            }
        }

        CommonSpacers.spacerVertical8Dp()
        // A null or empty hint is skipped, but both 8 dp spacers are still emitted, so a label
        // without a hint has 16 dp of spacing below its row before the padding.
        if (!hint.isNullOrEmpty()) {
            Text(
                text = hint,
                color = getLocalSdkColors(MaterialTheme).textColor,
                style = AppTypography.typography(MaterialTheme).supportingStyle
            )
        }

        CommonSpacers.spacerVertical8Dp()
    }
}
