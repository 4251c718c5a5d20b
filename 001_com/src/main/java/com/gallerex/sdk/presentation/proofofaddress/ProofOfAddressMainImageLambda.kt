package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.TintedImage

/**
 * A composable function that displays the main image for the Proof of Address guidance screen.
 * It uses a reusable [TintedImage] composable with specific parameters for this screen.
 */
internal val ProofOfAddressMainImageLambda: @Composable () -> Unit = {
    TintedImage(
        modifier = Modifier
            .fillMaxHeight()
            .aspectRatio(1f),
        imageResId = R.drawable.common_document_main_image,
        descriptionResId = R.string.cc_proof_of_address_document_guidance_main_image_content_description
    )
}
