/*
 * Provides the document capture guidance image as a singleton object that is itself a `@Composable
 * () -> Unit`, so it can be passed wherever such a content slot is expected.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.ContentImage

internal object CaptureGuidanceImageLambda: (@Composable () -> Unit) {

    @Suppress("ModifierMissing")
    @Composable
    override fun invoke() {
        // The image fills the available height in a square box; because
        // matchHeightConstraintsFirst is false, width constraints are tried before height ones
        // when the 1:1 size is fitted.
        ContentImage(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(ratio = 1f, matchHeightConstraintsFirst = false),
            drawableRes = R.drawable.document_capture_guidance_main_image,
            contentDescriptionRes = R.string.cc_document_capture_guidance_main_image_content_description
        )
    }
}
