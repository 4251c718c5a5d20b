/*
 * Draws the main illustration of the capture guidance screen as a TintedImage, with a content
 * description taken from resources.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.TintedImage

/**
 * Main image shown in ProofOfAddressCaptureGuidanceView.
 */

object MainImageGuidanceLambda { @Composable operator fun invoke(){
    // fillMaxHeight followed by aspectRatio(1f) aims for a square. For example, a 200 dp tall slot
    // gives a 200 dp wide image when the width constraints allow it.
    TintedImage(
    modifier = Modifier
        .fillMaxHeight()
        .aspectRatio(1f),
    imageResId = R.drawable.document_capture_guidance_main_image,
    descriptionResId = R.string.cc_document_capture_guidance_main_image_content_description
)
}
}
