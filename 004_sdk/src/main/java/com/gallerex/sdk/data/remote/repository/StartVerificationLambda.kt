/*
 * Starts verification of a document submission. It first picks a token, then posts the document
 * side and the submission details to the API client on the IO dispatcher, and returns the token
 * wrapped. The choice of token reads the repository's resultCache and the shared BaseViewModel
 * token fields, and a network fetch refreshes both.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.data.remote.model.request.DocumentSideRequest
import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import com.gallerex.sdk.data.remote.model.request.StartVerificationRequest
import com.gallerex.sdk.domain.model.DocumentSubmission
import com.gallerex.sdk.domain.model.VerificationToken
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartVerificationLambda(
    private val repository: DocumentRepository,
    private val submission: DocumentSubmission,
    private val forceRefresh: Boolean,
    private val silent: Boolean,
    private val options: RequestMetadata
) {
    suspend operator fun invoke(): VerificationToken {
        val meta = submission.documentMeta

        // Reuse the shared token when possible, otherwise fetch a new one and share it
        val token = when {
            // A cached result for this meta plus a non-empty shared token skips the network even
            // when forceRefresh is set, and reuses this meta's own token.
            repository.resultCache[meta] != null && BaseViewModel.cachedToken.isNotEmpty() -> repository.resultCache[meta]!!
            // When no result is cached, a shared token is reused unless forceRefresh is set. This
            // branch is gated by tokenCached, not by whether the token is empty.
            BaseViewModel.tokenCached && !forceRefresh -> BaseViewModel.cachedToken
            else -> repository.fetchAndCache(meta).also {
                // Marks and stores the new token as shared so later calls without forceRefresh
                // reuse it, and fetchAndCache has already put it in resultCache.
                BaseViewModel.tokenCached = true
                BaseViewModel.cachedToken = it
            }
        }

        val side = DocumentSide.toApiValue(meta.documentSide)
        val documentSide = DocumentSideRequest(token = token, documentSide = side)

        // A silent run sends providersVisibility as false, and the response is not used.
        withContext(Dispatchers.IO) {
            repository.documentApi.startVerification(
                documentSide,
                StartVerificationRequest(
                    reportId = submission.submissionId,
                    transactionId = submission.clientRef,
                    providersVisibility = !silent,
                    options = options,
                    payload = submission.payload
                )
            )
        }
        return VerificationToken(token)
    }
}
