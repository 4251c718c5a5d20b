/*
 * Reads the back-side bitmap held by the session repository behind the proof-of-address preview
 * use case, returning null when none is stored. That repository must be a
 * DocumentSessionRepository, or the cast throws.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.graphics.Bitmap
import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.di.UseCaseProvider
import kotlinx.coroutines.CoroutineScope

class LoadCachedValueLambda(
    private val viewModel: ProofOfAddressViewModel2,
) : suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(coroutineScope: CoroutineScope): Bitmap? =
        (UseCaseProvider.proofOfAddressStageUseCases.value.getProofOfAddressResultPreviewBitmap.sdkResultRepository as DocumentSessionRepository).backBitmap
}
