/*
 * Renders the guidance row that states the time limit for this step, with a single timer icon
 * beside the localized text.
 */
package com.gallerex.sdk.presentation.video

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemLayout

/**
 * The time limit exists here only as a string resource, and this file does not enforce or count
 * down the seconds.
 */
internal val CaptureGuidanceTimerLambda: @Composable () -> Unit = {
    InfoItemLayout(
        androidx.compose.ui.Modifier,
        listOf(
            IconLayerItem(drawableResId = R.drawable.common_timer_item_icon, color = null)
        ),
        R.string.cc_image_default_content_description,
        stringResource(R.string.cc_you_have_25_seconds_to_complete_this_step)
    )
}
