/*
 * A composable callable object that draws the document guidance image as a tinted image with its
 * accessibility description.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.TintedImage

class MainImageLambda {
    @Composable
    operator fun invoke() {
        // fillMaxHeight fixes the height, and aspectRatio(1f) then sets the width equal to it. For
        // example, 200dp of available height gives a 200dp by 200dp square.
        TintedImage(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f),
            imageResId = R.drawable.common_document_main_image,
            descriptionResId = R.string.cc_proof_of_address_document_guidance_main_image_content_description
        )
    }
}
