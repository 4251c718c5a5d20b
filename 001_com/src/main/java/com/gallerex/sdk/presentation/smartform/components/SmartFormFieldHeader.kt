package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.gallerex.sdk.presentation.common.composable.SmallBodyText
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.theme.sdkColors
import com.gallerex.sdk.presentation.theme.sdkTypography

/**
 * Renders the header for a SmartForm field, displaying the title with a required indicator
 * and an optional subtitle.
 *
 * @param modifier The modifier to be applied to the layout.
 * @param title The main label for the field.
 * @param subtitle Optional description or hint text displayed below the title when not blank.
 * @param isRequired If true, an asterisk (*) is appended to the title.
 */
@Composable
fun SmartFormFieldHeader(modifier: Modifier = Modifier, title: String, subtitle: String?, isRequired: Boolean) {
    // The bottom spacing separates the header from the field input beneath it.
    Column(modifier = modifier
        .fillMaxWidth()
        .padding(bottom = AppShapes.spacing(5)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // Title and asterisk share a row and are centred vertically, so the mark lines up with the
        // title text.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Text(text = title, color = MaterialTheme.sdkColors.titleText, style = MaterialTheme.sdkTypography.fieldTitle)
            // The asterisk has its own colour and start padding rather than being appended to the
            // title string.
            if (isRequired) {
                Text(
                    modifier = Modifier.padding(start = AppShapes.spacing(5)),
                    text = "*",
                    color = MaterialTheme.sdkColors.requiredMark
                )
            }
        }
        // Null, empty and whitespace-only subtitles are all skipped, so no blank padded line is
        // drawn.
        if (!subtitle.isNullOrBlank()) {
            SmallBodyText(modifier = Modifier.padding(top = AppShapes.spacing(
                value = 4
            )), text = subtitle, color = MaterialTheme.sdkColors.subtitleText)
        }
    }
}
