/*
 * Handles a freshly captured document image: it shows loading, reads the bitmap off the main
 * thread and publishes a preview titled by document type. It then decides whether to analyze the
 * capture. When the NFC path is requested and the NFC plugin class is found, analysis is skipped.
 * Otherwise, back sides of non-passport documents get an immediate no-document result and every
 * other capture goes to processCapture.
 */
package com.gallerex.sdk.presentation.document

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.common.mapDocumentType
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.domain.analyzer.recognizer.NoDocumentState
import com.gallerex.sdk.domain.analyzer.DocumentImageAnalyzingResult
import com.gallerex.sdk.navigation.ResultImageSource
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.scanner.ScannerQualityCheckerData
import com.gallerex.sdk.data.remote.model.DocumentSide2
import com.gallerex.sdk.data.remote.model.DocumentType2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun DocumentQualityViewModel.handleCapturedBitmap() {
    showLoading(show = true)

    // Reading runs on the Default dispatcher, so the caller's thread is not blocked while the
    // image loads.
    val bitmap =
        withContext(Dispatchers.Default) { loadCaptureBitmap(this@handleCapturedBitmap) }

    // A failed load ends the flow here: loading is hidden with an UploadError, and nothing is
    // analyzed.
    if (bitmap == null) {
        showLoading(
            show = false, error = CommonError(
                errorCode = GalleRexErrorCode.UploadError, message = "Can't load image"
            )
        )

        return
    }

    val repository = DependencyContainer.documentUseCases.value.documentImageUseCase.repository
    val capturedDocument = repository.capturedDocument
    // A captured document takes priority even when its bitmap is null, and then the loaded image
    // is used. The repository's documentBitmap is consulted only when there is no captured
    // document.
    val croppedBitmap =
        (if (capturedDocument != null) capturedDocument.bitmap else repository.documentBitmap) ?: bitmap

    val documentType = params.documentType
    val documentTypeResId = when (documentType) {
        null -> R.string.cc_scanner_quality_checker_item_default_title
        is IdentityDocumentType.DrivingLicence -> R.string.cc_driving_license
        is IdentityDocumentType.ResidencePermit -> R.string.cc_residence_permit
        is IdentityDocumentType.NationalIdentityCard -> R.string.cc_national_identity_card
        is IdentityDocumentType.Passport -> R.string.cc_passport
    }

    showLoading(
        data = ScannerQualityCheckerData(
            bitmap = croppedBitmap,
            title = documentTypeResId,
            documentType = mapDocumentType(documentType)
        )
    )

    // Makes sure the image use cases are initialized
    DependencyContainer.imageUseCases.value.loadImage.repository

    // Every condition must hold: the image comes from disk or stored images are in use, NFC
    // capture is enabled in params and in the client config, and NFC is supported.
    val nfcCaptureRequested =
        (params.imageSource == ResultImageSource.DISK ||
            DependencyContainer.commonUseCases.value.captureSettingsUseCase.repository.useStoredImages) &&
            params.isNfcCaptureEnabled == true &&
            DependencyContainer.commonUseCases.value.configUseCase.repository.clientConfig.value.isNfcEnabled &&
            DependencyContainer.commonUseCases.value.resultStateUseCase.repository.isNfcSupported

    // The class lookup runs only when NFC capture is requested, and any Throwable from it counts
    // as unavailable.
    val nfcPluginAvailable = nfcCaptureRequested && try {
        Class.forName("com.gallerex.sdk.nfc_plugin.NfcCallback")
        true
    } catch (e: Throwable) {
        false
    }

    // With the NFC plugin present, the capture is not analyzed here
    if (!nfcPluginAvailable) {
        if (params.documentSide == DocumentSide2.BACK && mapDocumentType(params.documentType) != DocumentType2.PASSPORT) {
            onAnalyzingResult(DocumentImageAnalyzingResult(state = NoDocumentState.INSTANCE))
        } else {
            viewModelScope.launch { processCapture(bitmap) }
        }
    }

    // processCapture runs in its own coroutine and may still be working, so loading is hidden only
    // if the state still reports it.
    if (state.value.isLoading) {
        showLoading(show = false)
    }
}
