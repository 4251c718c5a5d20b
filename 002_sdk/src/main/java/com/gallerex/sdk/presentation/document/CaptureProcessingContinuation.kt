/*
 * Runs the step after a capture: it loads the captured bitmap on a background dispatcher, stops
 * with an UploadError if nothing loads, and otherwise publishes quality-checker data for the
 * screen. It then takes exactly one of four paths: reuse an existing front-side image, read the
 * image through the NFC plugin, report a back side without recognition, or launch full analysis.
 * Each path ends with the loading flag cleared, either inside the path or by the final check.
 */
package com.gallerex.sdk.presentation.document

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.common.isNfcPluginAvailable
import com.gallerex.sdk.common.toRemoteType
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.data.remote.model.DocumentType
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.domain.analyzer.DocumentImageAnalyzingResult
import com.gallerex.sdk.domain.analyzer.recognizer.LostRecognizerState
import com.gallerex.sdk.navigation.ImageSource
import com.gallerex.sdk.nfc_plugin.processGalleryImage
import com.gallerex.sdk.presentation.common.ScannerError
import com.gallerex.sdk.presentation.scanner.ScannerQualityCheckerData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the captured bitmap, shows it for quality checking and starts its analysis.
 */
class CaptureProcessingContinuation(private val viewModel: DocumentScannerViewModel) {

    suspend operator fun invoke() {
        // Sets loading before any work so the screen shows progress while the bitmap loads; every
        // exit below resets it.
        viewModel.updateUiState(loading = true)

        // Decoding runs on Dispatchers.Default so the calling coroutine's thread is not blocked; a
        // null result means nothing could be loaded.
        val bitmap: Bitmap? = withContext(Dispatchers.Default) { viewModel.loadCapturedBitmap() }
        if (bitmap == null) {
            viewModel.updateUiState(
                loading = false,
                error = ScannerError(
                    GalleRexErrorCode.UploadError,
                    message = "Can't load image"
                )
            )
            // Returns before any quality-checker data is built, so no analysis starts for this
            // capture.
            return
        }

        val imageRepository = AppDependencies.contextualizationUseCases.value.imageUseCase.repository
        val processedImage = imageRepository.processedImage
        // A processed image takes priority over the raw source bitmap; when both are null, the
        // freshly loaded bitmap is shown instead.
        val storedBitmap = if (processedImage != null) processedImage.bitmap else imageRepository.sourceBitmap

        val pendingNfc = AppDependencies.captureUseCases.value.storedImageUseCase.repository.frontSideImageBitmap != null
        // Only offered when no stored image exists and the gallery flag is set.
        val nfcScannable = storedBitmap == null &&
            viewModel.settings.galleryFlag == true &&
            (pendingNfc || viewModel.nfcAvailable() != null)

        // A null idType selects the default title, and the same nullable value is passed to
        // toRemoteType.
        val idType = viewModel.settings.idType
        viewModel.updateUiState(
            data = ScannerQualityCheckerData(
                bitmap = storedBitmap ?: bitmap,
                rationalLabel = when (idType) {
                    is IdentityDocumentType.DrivingLicence -> R.string.cc_driving_license
                    is IdentityDocumentType.NationalIdentityCard -> R.string.cc_national_identity_card
                    is IdentityDocumentType.Passport -> R.string.cc_passport
                    is IdentityDocumentType.ResidencePermit -> R.string.cc_residence_permit
                    null -> R.string.cc_scanner_quality_checker_item_default_title
                },
                remoteIdType = idType.toRemoteType(),
                nfcScannable = nfcScannable
            )
        )

        if (pendingNfc) {
            // An image from the NFC gallery read already exists, so no recognition runs.
            viewModel.updateUiState(
                loading = false,
                data = viewModel.currentData()?.withLocalCheckingResult(
                    DocumentImageAnalyzingResult(recognizerState = LostRecognizerState)
                )
            )
        } else if ((viewModel.settings.source == ImageSource.DISK || AppDependencies.deps.value.nfcEnabledUseCase.execute()) &&
            viewModel.settings.galleryFlag == true &&
            AppDependencies.deps.value.configUseCase.repository.config.value.nfcScanEnabled &&
            AppDependencies.deps.value.nfcStateUseCase.repository.nfcSupported &&
            isNfcPluginAvailable()
        ) {
            // Read the gallery image through the NFC plugin.
            processGalleryImage(bitmap, CapturedBitmapHandler(viewModel))
        } else if ((viewModel.side == DocumentSide.BACK) && viewModel.settings.idType.toRemoteType() != DocumentType.PASSPORT) {
            // The back side of a non-passport document is reported without recognition.
            viewModel.analyzeResult(
                DocumentImageAnalyzingResult(recognizerState = LostRecognizerState)
            )
        } else {
            // The analysis is launched rather than awaited, so invoke reaches the loading check
            // below before the analysis finishes.
            viewModel.viewModelScope.launch { viewModel.analyzeCapture(bitmap) }
        }

        // Clears loading for whichever branch left it set, such as the plugin read or the launched
        // analysis; the pending-image branch already cleared it.
        if (viewModel.uiState.value.loading) {
            viewModel.updateUiState(loading = false)
        }
    }
}
