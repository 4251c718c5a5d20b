/*
 * Holds one composable that draws a recording badge: a recording icon followed by a recording
 * label, in a single row. The row starts at the left and centres both children vertically.
 */
package com.gallerex.sdk.presentation.video

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.utils.CCSpacing
import com.gallerex.sdk.presentation.theme.ColorPalette
import com.gallerex.sdk.presentation.theme.ccTypography

/**
 * The lambda is created once and stored in a val, so every caller reuses the same composable
 * value.
 */
internal object RecordingIndicator {

    /**
     * An indicator showing that the recording has started.
     */
    val instance: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the height is constrained, to 12 dp. The content description lets accessibility
            // services announce the icon.
            Image(
                painter = painterResource(id = R.drawable.selfie_video_recording_icon),
                contentDescription = stringResource(id = R.string.cc_selfie_video_recording_icon_content_description),
                modifier = Modifier.height(12.dp)
            )
            // Start padding from the shared medium spacing token separates the label from the
            // icon. The colour and text style come from the SDK's own palette and typography.
            Text(
                modifier = Modifier.padding(start = CCSpacing.Medium.res().dp),
                text = stringResource(R.string.cc_recording),
                color = ColorPalette.color,
                style = MaterialTheme.ccTypography.label
            )
        }
    }
}
