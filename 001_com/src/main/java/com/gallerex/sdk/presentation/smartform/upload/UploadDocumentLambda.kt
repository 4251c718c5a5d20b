/*
 * Uploads one picked file for a document key and records the outcome in the coordinator. The key's
 * state goes from UploadInProgress2 through the size and type checks to UploadInProgress, then to
 * UploadedState or ErrorState once a success or error result arrives. Images are decoded to a
 * scaled bitmap for the document upload use case, while PDFs are read, Base64-encoded and sent
 * through an UploadFlowLambda flow. On success the new id and its metadata are also added to the
 * coordinator's upload results map.
 */
package com.gallerex.sdk.presentation.smartform.upload

import android.content.Context
import android.net.Uri
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.data.remote.model.request.DocumentData
import com.gallerex.sdk.domain.model.DocumentDataType
import com.gallerex.sdk.domain.usecase.common.UploadFlowLambda
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.common.disk.decodeScaledBitmap
import com.gallerex.sdk.presentation.smartform.viewdata.DocKey
import com.gallerex.sdk.presentation.smartform.viewdata.DocumentTypes
import com.gallerex.sdk.presentation.smartform.viewdata.ErrorState
import com.gallerex.sdk.presentation.smartform.viewdata.UploadInProgress
import com.gallerex.sdk.presentation.smartform.viewdata.UploadInProgress2
import com.gallerex.sdk.presentation.smartform.viewdata.UploadedState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Holds everything one upload needs, and the nullable strings are passed on as given except where
 * the metadata below turns them into empty strings.
 */
private class UploadDocumentLambda(
    val coordinator: DocumentUploadCoordinator,
    val key: DocKey,
    val context: Context,
    val uri: Uri,
    val fileName: String?,
    val side: DocumentSide,
    val docType: String?,
    val subType: String?,
    val documentName: String?,
    val description: String?
) {
    /**
     * Every early return first stores an ErrorState for the key.
     */
    suspend operator fun invoke() {
        coordinator.putUploadState(key, UploadInProgress2)
        // Size is checked before type, so an oversized file shows the size message even when its
        // type is also unsupported.
        if (!coordinator.isWithinSizeLimit(context, uri)) {
            coordinator.putUploadState(key, ErrorState(errorMessage = UploadDocumentLambda.MAX_SIZE_MESSAGE))
            return
        }
        val fileType = coordinator.detectFileType(context, uri)
        if (fileType == FileType.UNKNOWN) {
            coordinator.putUploadState(key, ErrorState(errorMessage = UploadDocumentLambda.UNKNOWN_TYPE_MESSAGE))
            return
        }
        coordinator.putUploadState(key, UploadInProgress)
        // The document is created once before branching, and the same result goes to whichever
        // upload path runs.
        val createResult = coordinator.createDocument(fileName, side, docType, subType)
        val uploadResult = when (fileType) {
            FileType.IMAGE -> {
                // Decoding runs on the coordinator's IO dispatcher; a failure stores the exception
                // message, which may be null, and returns without uploading.
                val bitmap = try {
                    withContext(coordinator.ioDispatcher) { context.decodeScaledBitmap(uri) }
                } catch (e: Exception) {
                    coordinator.putUploadState(
                        key,
                        ErrorState(errorMessage = e.message)
                    )
                    return
                }
                // first suspends until the flow emits a non-loading result and then stops
                // collecting; if the flow ends without one, first throws NoSuchElementException.
                coordinator.smartFormUseCases.documentUploadUseCase.uploadDocument(
                    createResult,
                    coordinator.createSdkInfo(),
                    bitmap,
                    true,
                    coordinator.globalUseCases.retryPolicy.attemptCount()
                ).first { it !is LoadingState }
            }

            FileType.PDF -> {
                val pdfBytes = try {
                    withContext(coordinator.ioDispatcher) { coordinator.readBytes(context, uri) }
                } catch (e: Exception) {
                    coordinator.putUploadState(
                        key,
                        ErrorState(errorMessage = e.message)
                    )
                    return
                }
                // The PDF is sent as Base64 text with DocumentDataType.PDF, isAddDocument false
                // and isShow true.
                val pdfBase64 = coordinator.encodeBase64(pdfBytes)
                flow(
                    UploadFlowLambda(
                        coordinator.smartFormUseCases.documentRetryUseCase,
                        coordinator.globalUseCases.retryPolicy.attemptCount(),
                        createResult,
                        coordinator.createSdkInfo(),
                        pdfBase64,
                        DocumentDataType.PDF,
                        isAddDocument = false,
                        isShow = true
                    )
                ).first { it !is LoadingState }
            }

            FileType.UNKNOWN -> ErrorResult(
                CommonError(
                    GalleRexErrorCode.UploadError,
                    errorMessage = "Unsupported file type"
                ),
                null
            )
        }
        when (uploadResult) {
            is SuccessResult -> {
                // A success value is taken as the new document id and must be a String, otherwise
                // the cast throws ClassCastException.
                val id = uploadResult.value as String
                coordinator.putUploadState(key, UploadedState(id))
                // The mapped document type for the file name is preferred; without a match the raw
                // file name, possibly null, is kept.
                val name = DocumentTypes.getDocumentType(fileName) ?: fileName
                val meta = DocumentData(
                    id = id,
                    name = name,
                    documentType = docType.orEmpty(),
                    // A non-blank document name takes the place of the sub type
                    subType = documentName.orEmpty().takeIf { it.isNotBlank() } ?: subType,
                    requireFront = side == DocumentSide.FRONT,
                    requireBack = side == DocumentSide.BACK,
                    description = description.orEmpty()
                )
                // Adding a pair to a map returns a new map, so the old value stays unchanged and
                // an earlier entry for the same key is replaced.
                coordinator.mutableUploadResults.value =
                    coordinator.mutableUploadResults.value + (key to meta)
            }

            is ErrorResult -> coordinator.putUploadState(
                key,
                ErrorState(error = uploadResult.error)
            )

            else -> Unit
        }
    }

    /**
     * These are the messages shown by the size and type checks, which run before any document is
     * created.
     */
    private companion object {
        private const val MAX_SIZE_MESSAGE = "File must be smaller than 4MB"
        private const val UNKNOWN_TYPE_MESSAGE = "Unsupported file type. Please select an image or a PDF."
    }
}
