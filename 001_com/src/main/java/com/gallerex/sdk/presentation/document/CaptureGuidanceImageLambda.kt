/*
 * Draws the main document-capture guidance picture as a tinted image that fills the available
 * height and stays square, with a localized content description.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.TintedImage

internal class CaptureGuidanceImageLambda {
    @Composable
    operator fun invoke() {
        TintedImage(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f),
            imageResId = R.drawable.document_capture_guidance_main_image,
            descriptionResId = R.string.cc_document_capture_guidance_main_image_content_description,
        )
    }

    companion object {
        /**
         * One shared instance; the class holds no state, so every caller can reuse it.
         */
        val instance = CaptureGuidanceImageLambda()
    }
}
