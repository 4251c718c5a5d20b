/*
 * Renders the main capture-guidance image as a tinted drawable with its own content description.
 */
package com.gallerex.sdk.presentation.video

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.TintedImage

internal val CaptureGuidanceImageLambda: @Composable () -> Unit = {
    TintedImage(
        imageResId = R.drawable.selfie_video_capture_guidance_main_image,
        descriptionResId = R.string.cc_selfie_video_capture_guidance_main_image_content_description,
        modifier = Modifier
            .fillMaxHeight()
            .aspectRatio(1f),
    )
}
