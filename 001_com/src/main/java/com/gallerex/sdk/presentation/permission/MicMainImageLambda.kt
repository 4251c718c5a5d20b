/*
 * Draws the microphone permission main illustration through TintedImage, with its own content
 * description.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.TintedImage

val MicMainImageLambda: @Composable () -> Unit = {
    TintedImage(
        modifier = Modifier.fillMaxHeight().aspectRatio(1.0f, false),
        imageResId = R.drawable.permission_mic_main_image,
        descriptionResId = R.string.cc_permission_mic_main_image_content_description
    )
}
