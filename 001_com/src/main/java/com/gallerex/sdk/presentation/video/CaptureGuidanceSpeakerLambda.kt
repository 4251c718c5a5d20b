package com.gallerex.sdk.presentation.video

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemView
import com.gallerex.sdk.presentation.theme.localSdkColors

/**
 * Two stacked icon layers: the background is untinted, while the foreground takes the theme's
 * steel colour so it follows the SDK palette.
 */
internal val CaptureGuidanceSpeakerLambda: @Composable () -> Unit = {
    InfoItemView(
        null,
        listOf(
            IconLayerItem(
                drawableResId = R.drawable.selfie_video_capture_guidance_speaker_item_icon_background,
                tint = null
            ),
            IconLayerItem(
                drawableResId = R.drawable.selfie_video_capture_guidance_speaker_item_icon_foreground,
                tint = MaterialTheme.localSdkColors.steel
            )
        ),
        0,
        stringResource(R.string.cc_list_item_speak)
    )
}
