/*
 * Provides the body of a custom toast: a row with an alert icon followed by the wrong-way message,
 * both taken from resources and vertically centered. The object only lays out this content and
 * does not show a toast itself.
 */
package com.gallerex.sdk.presentation.common.camera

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
import com.gallerex.sdk.presentation.theme.AppTypography
import com.gallerex.sdk.presentation.theme.ColorPalette
import com.gallerex.sdk.presentation.theme.toTextStyle

/**
 * Custom toast content: alert icon + "wrong way" message.
 */
internal object WrongWayToastContent {

    /**
     * Needs a composable context because it reads string and drawable resources.
     */
    @Composable
    fun Content() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the height is fixed at 28 dp; the icon carries a localized content description
            // for accessibility.
            Image(
                painter = painterResource(id = R.drawable.common_alert_sign),
                contentDescription = stringResource(id = R.string.cc_selfie_video_action_wrong_way_toast_icon_content_description),
                modifier = Modifier.height(28.dp),
            )
            // Large spacing on the start side keeps the text clear of the icon; the text is white
            // in the body1 style of the app typography.
            Text(
                text = stringResource(id = R.string.cc_selfie_video_action_wrong_way_toast_text),
                modifier = Modifier.padding(start = SpacingSize.Large.value().dp),
                color = ColorPalette.whiteColor,
                style = AppTypography.typography(MaterialTheme).body1.toTextStyle(),
            )
        }
    }
}
