/*
 * Forwards a captured image pair to the view model, passing the original bitmap first and the
 * cropped bitmap second.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.domain.usecase.common.CapturedImages

internal class AnalyzeCapturedImagesLambda(private val viewModel: ProofOfAddressViewModel) {
    suspend operator fun invoke(result: CapturedImages) {
        viewModel.analyzeCapturedImages(result.originalBitmap, result.croppedBitmap)
    }
}
