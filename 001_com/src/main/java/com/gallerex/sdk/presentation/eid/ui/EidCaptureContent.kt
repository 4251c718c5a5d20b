/*
 * Renders one tinted guidance image as a square. The object's invoke operator lets callers write
 * EidCaptureContent() like a composable call.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.TintedImage

internal object EidCaptureContent {
    @Composable
    operator fun invoke() {
        // fillMaxHeight and then aspectRatio(1f) make the width follow the height when space
        // allows. For example, 200dp of height gives a 200dp wide image.
        TintedImage(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f),
            imageResId = R.drawable.document_capture_guidance_main_image,
            descriptionResId = R.string.cc_document_capture_guidance_main_image_content_description
        )
    }
}
