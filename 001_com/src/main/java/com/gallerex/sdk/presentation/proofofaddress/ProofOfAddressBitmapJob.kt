/*
 * Takes the bitmap out of a picture result, turns the view model's loading flag on, and then
 * passes that bitmap to the view model's analysis.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.domain.usecase.common.TakePictureResult

internal class ProofOfAddressBitmapJob(private val viewModel: ProofOfAddressViewModel4) {
    suspend fun invoke(data: TakePictureResult) {
        val bitmap = data.bitmap
        this.viewModel.setLoading(true)
        this.viewModel.analyzeBitmap(bitmap)
    }
}
