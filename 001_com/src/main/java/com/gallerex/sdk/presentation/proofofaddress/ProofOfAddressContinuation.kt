package com.gallerex.sdk.presentation.proofofaddress

internal class ProofOfAddressContinuation(private val viewModel: ProofOfAddressViewModel4) {
    // Re-enters the bitmap analysis without passing a bitmap
    suspend fun invokeSuspend() = viewModel.analyzeBitmap(null)
}
