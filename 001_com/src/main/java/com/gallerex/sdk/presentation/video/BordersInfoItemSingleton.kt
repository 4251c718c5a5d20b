/*
 * Draws the borders guidance row of the selfie video quality checker. The row has a single
 * untinted icon layer built from the borders drawable, and its text comes from string resources.
 */
package com.gallerex.sdk.presentation.video

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.GuidanceInfoItemView
import com.gallerex.sdk.presentation.common.composable.IconLayerItem

/** Guidance item about the borders. */
internal object BordersInfoItemSingleton {
    /**
     * The Composable annotation is required because stringResource can only be read during
     * composition.
     */
    @Composable
    operator fun invoke() {
        GuidanceInfoItemView(
            androidx.compose.ui.Modifier,
            listOf(IconLayerItem(drawableResId = R.drawable.common_borders_info_item_icon, color = null)),
            0,
            stringResource(R.string.cc_selfie_video_quality_checker_item_borders_info_text),
        )
    }
}
