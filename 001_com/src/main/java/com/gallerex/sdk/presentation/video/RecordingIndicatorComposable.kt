/*
 * Renders a recording indicator row with an icon followed by a localized label, both centered
 * vertically and packed at the row's start.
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
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.ThemeColors
import com.gallerex.sdk.presentation.theme.appTypography

internal val RecordingIndicatorComposable: @Composable () -> Unit = {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(id = R.drawable.selfie_video_recording_icon),
            contentDescription = stringResource(R.string.cc_selfie_video_recording_icon_content_description),
            modifier = Modifier
                .height(12.dp)
        )
        // The label sits after the icon with start padding equal to the Medium spacing value in
        // dp, and it uses a fixed white color instead of a theme color, so it looks the same under
        // every theme.
        Text(
            text = stringResource(id = R.string.cc_recording),
            modifier = Modifier.padding(start = SpacingSize.Medium.value.dp),
            style = MaterialTheme.appTypography.textSmall,
            color = ThemeColors.white
        )
    }
}
