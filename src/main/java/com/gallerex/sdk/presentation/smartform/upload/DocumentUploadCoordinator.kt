package com.gallerex.sdk.presentation.smartform.upload

import android.content.Context
import android.net.Uri
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.model.DocumentKind
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.data.remote.model.DocumentType
import com.gallerex.sdk.data.remote.model.request.DocumentData
import com.gallerex.sdk.data.remote.repository.RemoteDocumentsRepository
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.model.DocumentMetaInfoModel
import com.gallerex.sdk.domain.usecase.groupedusecases.SmartFormUseCases
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.common.disk.decodeScaledBitmap
import com.gallerex.sdk.presentation.document.DocumentViewModel
import com.gallerex.sdk.presentation.smartform.viewdata.DocKey
import com.gallerex.sdk.presentation.smartform.viewdata.ErrorState
import com.gallerex.sdk.presentation.smartform.viewdata.RemovingUpload
import com.gallerex.sdk.presentation.smartform.viewdata.UploadInProgress
import com.gallerex.sdk.presentation.smartform.viewdata.UploadQueued
import com.gallerex.sdk.presentation.smartform.viewdata.UploadState
import com.gallerex.sdk.presentation.smartform.viewdata.UploadedState
import com.gallerex.sdk.presentation.smartform.viewmodel.SdkDependencyFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Upload state and uploaded documents of the smart form, keyed by document slot. */
internal class DocumentUploadCoordinator(
    val scope: CoroutineScope,
    val smartFormUseCases: SmartFormUseCases = UseCaseProvider.smartFormUseCases.value,
    val appContextProvider: () -> Context = SdkDependencyFactory
) {
    val mutableUploadStates = MutableStateFlow<Map<DocKey, UploadState>>(emptyMap())
    val uploadStates: StateFlow<Map<DocKey, UploadState>> = mutableUploadStates.asStateFlow()
    val mutableUploadedDocs = MutableStateFlow<Map<DocKey, DocumentData>>(emptyMap())
    val uploadedDocs: StateFlow<Map<DocKey, DocumentData>> = mutableUploadedDocs.asStateFlow()
    private val jobs = HashMap<DocKey, Job>()

    fun putUploadState(key: DocKey, state: UploadState) {
        mutableUploadStates.value = mutableUploadStates.value + (key to state)
    }

    fun clearUploadState(key: DocKey) {
        mutableUploadStates.value = mutableUploadStates.value - key
    }

    fun removeUploadResult(key: DocKey) {
        mutableUploadedDocs.value = mutableUploadedDocs.value - key
    }

    fun cancelUpload(key: DocKey) {
        jobs.remove(key)?.cancel()
    }

    /** Cancels a running upload and drops the slot's state and document. */
    fun discardUpload(key: DocKey) {
        cancelUpload(key)
        clearUploadState(key)
        removeUploadResult(key)
    }

    fun removeUpload(key: DocKey) {
        if (mutableUploadStates.value[key] is RemovingUpload) clearUploadState(key) else discardUpload(key)
    }

    /** Uploads the picked image of one slot and records the uploaded document. */
    fun startUpload(
        path: String,
        entryId: String?,
        side: DocumentSide,
        uri: Uri,
        documentType: String,
        country: String?,
        configuredType: String?,
        documentNumber: String?,
        purpose: String?
    ) {
        val key = DocKey(path, entryId, side)
        cancelUpload(key)
        putUploadState(key, UploadQueued)
        jobs[key] = scope.launch {
            val bitmap = try {
                withContext(Dispatchers.IO) { decodeScaledBitmap(appContextProvider(), uri) }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                putUploadState(key, ErrorState(CommonError(GalleRexErrorCode.UploadError, errorMessage = e.message ?: "Could not read file"), e.message))
                return@launch
            }
            putUploadState(key, UploadInProgress)
            val meta = DocumentMetaInfoModel(
                DocumentType.PROOF_OF_IDENTITY,
                DocumentKind.entries.firstOrNull { it.name.equals(documentType, ignoreCase = true) } ?: DocumentKind.UNKNOWN,
                Country.entries.firstOrNull { it.name.equals(country, ignoreCase = true) } ?: Country.UNSPECIFIED,
                side,
                DocumentViewModel.buildUploadRequest(),
                purpose
            )
            val attempts = UseCaseProvider.getGlobalUseCases().getNumberOfDocumentUploadAttempts.apiSettingsRepository
                .getStateFlow().value.documentInflightTestAttempts?.toInt() ?: 0
            // Each picked file goes up as its own document: with no cached id matching the meta, the
            // repository's upload creates one (fetchAndCache) and uploads to it. One slot at a time,
            // so another slot's create cannot take the cache entry in between.
            val result = uploadLock.withLock {
                (smartFormUseCases.deleteUploadedDocument.documentsRepository as RemoteDocumentsRepository).cache.keys
                    .removeAll { it.copy(scanRequest = meta.scanRequest) == meta.copy(side = DocumentSide.FRONT) }
                smartFormUseCases.pushImageToBackend.uploadDocument(meta, meta.scanRequest, bitmap, true, attempts).last()
            }
            when (result) {
                is SuccessResult<*> -> {
                    val id = result.data as String
                    putUploadState(key, UploadedState(id))
                    mutableUploadedDocs.value = mutableUploadedDocs.value + (key to DocumentData(
                        id = id,
                        type = documentType,
                        issuingCountry = country.orEmpty(),
                        classification = configuredType.orEmpty(),
                        frontFile = side == DocumentSide.FRONT,
                        backFile = side == DocumentSide.BACK,
                        documentNumber = documentNumber.orEmpty()
                    ))
                }
                is ErrorResult<*> -> putUploadState(key, ErrorState(result.error))
                else -> clearUploadState(key)
            }
            jobs.remove(key)
        }
    }

    companion object {
        private val uploadLock = Mutex()

        @JvmStatic
        fun putUploadState(coordinator: DocumentUploadCoordinator, key: DocKey, state: UploadState) =
            coordinator.putUploadState(key, state)
    }
}
