package com.gallerex.sdk.presentation.video

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.IconLayerItem
import com.gallerex.sdk.presentation.common.composable.InfoItemView

/**
 * The 25-second limit lives only in the string resource, so changing the real limit means changing
 * that text as well.
 */
internal val CaptureGuidanceTimerLambda: @Composable () -> Unit = {
    InfoItemView(
        null,
        listOf(
            IconLayerItem(drawableResId = R.drawable.common_timer_item_icon, tint = null)
        ),
        0,
        stringResource(R.string.cc_you_have_25_seconds_to_complete_this_step)
    )
}
