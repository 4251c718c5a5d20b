/*
 * Renders the guidance row that asks the user to speak, with an icon built from two stacked
 * drawable layers beside the localized speak text.
 */
package com.gallerex.sdk.presentation.video

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemLayout
import com.gallerex.sdk.presentation.theme.localSdkColors

internal val CaptureGuidanceSpeakerLambda: @Composable () -> Unit = {
    InfoItemLayout(
        androidx.compose.ui.Modifier,
        listOf(
            IconLayerItem(
                drawableResId = R.drawable.selfie_video_capture_guidance_speaker_item_icon_background,
                color = null
            ),
            IconLayerItem(
                drawableResId = R.drawable.selfie_video_capture_guidance_speaker_item_icon_foreground,
                color = MaterialTheme.localSdkColors.secondary
            )
        ),
        R.string.cc_image_default_content_description,
        stringResource(R.string.cc_list_item_speak)
    )
}
