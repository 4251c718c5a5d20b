/*
 * Renders the selfie capture guidance image through the shared TintedImage composable, passing its
 * drawable and content description resource ids.
 */
package com.gallerex.sdk.presentation.selfie

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.TintedImage as ContentImage

internal object SelfieMainImageLambda {
    @Composable
    operator fun invoke() =
        ContentImage(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(
                    ratio = 1F,
                    matchHeightConstraintsFirst = false,
                ),
            imageResId = R.drawable.selfie_capture_guidance_main_image,
            descriptionResId = R.string.cc_selfie_video_capture_guidance_main_image_content_description,
        )
}
