/*
 * Shows the main selfie guidance illustration as a square that fills the available height.
 */
package com.gallerex.sdk.presentation.selfie

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.TintedImage

internal val MainImageGuidanceLambda: @Composable () -> Unit = {
    TintedImage(
        modifier =
            Modifier
                .fillMaxHeight()
                .aspectRatio(1f),
        imageResId = R.drawable.selfie_capture_guidance_main_image,
        descriptionResId = R.string.cc_selfie_video_capture_guidance_main_image_content_description,
    )
}
