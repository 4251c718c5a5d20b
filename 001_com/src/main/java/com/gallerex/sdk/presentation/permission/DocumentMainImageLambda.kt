/*
 * Draws the document permission main illustration through TintedImage, using a drawable from the
 * common resource set.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.TintedImage

val DocumentMainImageLambda: @Composable () -> Unit = {
    TintedImage(
        modifier = Modifier.fillMaxHeight().aspectRatio(1.0f, false),
        imageResId = R.drawable.common_document_main_image,
        descriptionResId = R.string.cc_permission_document_main_image_content_description
    )
}
