/*
 * Uploads the proof-of-address image held by the local result repository: it reads the stored back
 * bitmap, reports a "No Image" upload error if that read throws, and otherwise hands the bitmap,
 * with metadata from the view model's stage data, to uploadDocument.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.app.Activity
import com.gallerex.sdk.common.CaptureTypeMapper
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.local.repository.ResultRepositoryImpl
import com.gallerex.sdk.data.remote.model.CheckStatusEnum
import com.gallerex.sdk.data.remote.model.DocumentSide2
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.domain.model.DocumentMetaInfoModel
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.common.updateState

/**
 * Uploads the captured proof of address document.
 */
private class UploadProofOfAddressLambda(
    private val viewModel: ProofOfAddressViewModel2,
    private val activity: Activity?,
) {
    suspend operator fun invoke() {
        val bitmap = try {
            (DependencyContainer.groupedUseCasesH.proofOfAddressResultPreviewBitmapGetter.repository as ResultRepositoryImpl).documentBackBitmap
        } catch (e: Exception) {
            // Sets showProgress to false and attaches an UploadError, so the state reflects the
            // failed read before returning.
            viewModel.updateState(
                showProgress = false,
                error = CommonError(GalleRexErrorCode.UploadError, message = "No Image")
            )
            return
        }
        // A null bitmap ends the call silently, with no state update and no upload.
        if (bitmap == null) return
        // documentSide falls back to FRONT when the view model has none, and captureType is
        // converted to its remote form by CaptureTypeMapper.
        viewModel.uploadDocument(
            documentMetaInfo = DocumentMetaInfoModel(
                checkType = CheckStatusEnum.PROOF_OF_ADDRESS,
                captureType = CaptureTypeMapper.toRemoteCaptureType(viewModel.stageData.captureType),
                country = viewModel.stageData.country,
                documentSide = viewModel.documentSide ?: DocumentSide2.FRONT,
                scanRequest = viewModel.buildScanRequest()
            ),
            desiredBitmap = bitmap,
            activity = activity
        )
    }
}
