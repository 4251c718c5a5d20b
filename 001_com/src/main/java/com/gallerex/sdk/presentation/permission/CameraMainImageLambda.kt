/*
 * Draws the camera permission main illustration through TintedImage, with its own content
 * description for accessibility.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.TintedImage

val CameraMainImageLambda: @Composable () -> Unit = {
    TintedImage(
        modifier = Modifier.fillMaxHeight().aspectRatio(1.0f, false),
        imageResId = R.drawable.permission_camera_main_image,
        descriptionResId = R.string.cc_permission_camera_main_image_content_description
    )
}
