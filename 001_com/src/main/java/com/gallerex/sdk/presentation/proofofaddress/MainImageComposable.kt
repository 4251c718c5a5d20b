/*
 * Draws the proof-of-address upload illustration as a square tinted image that fills the available
 * height, with a localized content description for accessibility.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.TintedImage

@Composable
internal fun MainImageComposable() {
    // aspectRatio after fillMaxHeight sets the width to match that height.
    TintedImage(
        modifier = Modifier
            .fillMaxHeight()
            .aspectRatio(ratio = 1.0f),
        imageResId = R.drawable.proof_of_address_document_upload_main_image,
        descriptionResId = R.string.cc_proof_of_address_document_upload_main_image_content_description
    )
}
