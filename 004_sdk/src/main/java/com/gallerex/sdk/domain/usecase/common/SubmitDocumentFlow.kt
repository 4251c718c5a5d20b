/*
 * Submits one captured document side as a flow step. It stores the attempt limit on the use case,
 * emits a loading state and derives two flags from this document's attempt count. It then calls
 * startVerification, resets that count to 0 and emits the result. Any exception goes to
 * handleException and then to the use case's error handler for this document.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessState
import com.gallerex.sdk.common.handleException
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import com.gallerex.sdk.domain.model.DocumentData
import com.gallerex.sdk.domain.model.DocumentMetaInfoModel
import com.gallerex.sdk.domain.model.DocumentSubmission
import com.gallerex.sdk.domain.model.SubmissionResult
import com.gallerex.sdk.domain.repository.DocumentRepository
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitDocumentFlow(
    private val useCase: DocumentUseCase,
    private val attempt: Int,
    private val documentMetaInfoModel: DocumentMetaInfoModel,
    private val requestMetadata: RequestMetadata,
    private val token: String,
    private val documentData: DocumentData,
    private val override: Boolean?,
    private val recovery: Boolean?
) {
    suspend operator fun invoke(emitter: FlowCollector<Any>) {
        // Overwrites the limit shared on the use case before the check below reads it.
        useCase.maxAttempts = attempt
        emitter.emit(LoadingState())
        try {
            val repo: DocumentRepository = useCase.documentRepository
            val sdkResultRepository = useCase.documentCountRepository
            // create is true only when no attempt is counted yet and either override is true or
            // the side is not BACK. For example, a BACK side with a count of 0 is created only
            // when override is true.
            val create = if (override == true && sdkResultRepository.attemptCount(documentMetaInfoModel) == 0)
                true
            else documentMetaInfoModel.side != DocumentSide.BACK && sdkResultRepository.attemptCount(
                documentMetaInfoModel
            ) == 0
            // obj is true on recovery, once the count reaches maxAttempts, or when maxAttempts is
            // 0. For example, a limit of 3 with a count of 3 gives true.
            val obj = (
                    recovery == true || sdkResultRepository.attemptCount(documentMetaInfoModel) >= useCase.maxAttempts || useCase.maxAttempts == 0
                    )
            val presignedRequest = DocumentSubmission(documentMetaInfoModel, token, documentData, null)
            val data = repo.startVerification(
                presignedRequest,
                create,
                obj,
                requestMetadata
            ) as SubmissionResult
            // Reset the attempt counter after a successful submission
            useCase.documentCountRepository.documentCounts[documentMetaInfoModel] = 0
            emitter.emit(SuccessState(data.result))
        } catch (e: Exception) {
            handleException(e)
            useCase.handleError(emitter, documentMetaInfoModel, e)
        }
    }
}
