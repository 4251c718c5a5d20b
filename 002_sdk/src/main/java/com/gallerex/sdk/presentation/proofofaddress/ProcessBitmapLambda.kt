/*
 * Holds one bitmap and, when invoked, hands it to the view model's analyzeBitmap.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.graphics.Bitmap

internal class ProcessBitmapLambda(private val viewModel: ProofOfAddressViewModel4, private val bitmap: Bitmap) {
    suspend operator fun invoke() = viewModel.analyzeBitmap(bitmap)
}
