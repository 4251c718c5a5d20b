/*
 * Returns a suspend block that reads the stored back bitmap from the session repository and, if
 * present, passes it with document metadata to analyzeAndCollect; a read failure reports an upload
 * error instead.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.app.Activity
import android.graphics.Bitmap
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.toDocumentKind
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.data.remote.model.DocumentType
import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.model.DocumentMetaInfoModel
import com.gallerex.sdk.presentation.common.CommonError
import kotlinx.coroutines.CoroutineScope

fun UploadBitmapLambda(
    processor: ProofOfAddressViewModel2,
    activity: Activity
): suspend CoroutineScope.() -> Unit = upload@{
    // Any exception here, including a failed repository cast, sets the error state with loading
    // cleared and ends the block.
    val bitmap: Bitmap? = try {
        (UseCaseProvider.proofOfAddressStageUseCases.value.getProofOfAddressResultPreviewBitmap.sdkResultRepository as DocumentSessionRepository).backBitmap
    } catch (e: Exception) {
        processor.updateState(
            isLoading = false,
            error = CommonError(GalleRexErrorCode.UploadError, errorMessage = "No Image")
        )
        return@upload
    }
    // A null bitmap is skipped silently, leaving state unchanged.
    if (bitmap != null) {
        // The document type must already be set or this throws; the side falls back to FRONT.
        processor.analyzeAndCollect(
            DocumentMetaInfoModel(
                DocumentType.PROOF_OF_ADDRESS, processor.navigationData.proofOfAddressDocumentType!!.toDocumentKind(), processor.navigationData.selectedCountry,
                processor.documentSide ?: DocumentSide.FRONT, processor.createScanRequest()
            ),
            bitmap, activity
        )
    }
}
