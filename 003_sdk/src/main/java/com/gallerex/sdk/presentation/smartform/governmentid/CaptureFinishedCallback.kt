package com.gallerex.sdk.presentation.smartform.governmentid

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.data.local.repository.ResultRepositoryImpl
import com.gallerex.sdk.di.ServiceLocator
import com.gallerex.sdk.presentation.smartform.ClearErrorAction

/**
 * Called when the modal capture flow finishes: reports the captured document,
 * if a document result with an id exists, then takes the session results again
 * and closes the modal.
 */
class CaptureFinishedCallback(
    val navState: GovIdSessionResetter,
    val onClose: ClearErrorAction,
    val onResult: (GovIdCaptureOutput) -> Unit,
) : (GovIdDocumentKind?, Country?) -> Unit {
    /**
     * Any exception propagates, but the finally block still clears results and closes the modal.
     */
    override fun invoke(documentKind: GovIdDocumentKind?, issuingCountry: Country?) {
        try {
            // Front image of the pending batch if there is one, else the
            // repository's own bitmap.
            val repo = ServiceLocator.repository.value as ResultRepositoryImpl
            // Read before takeResults is called, so the bitmap comes from the batch that was
            // active during capture.
            val batch = repo.pendingBatch
            val captured = if (batch != null) batch.frontBitmap else repo.faceBitmap

            // Only the first document stage result is used; later ones are ignored.
            val dataSentToApi = navState.takeResults()
                .filterIsInstance<Result.StageResult.Document>()
                .firstOrNull { true }

            // A missing or blank id means onResult is never called, though the modal still closes.
            dataSentToApi
                ?.id
                ?.takeIf { it.isNotBlank() }
                ?.let { id ->
                    val output = GovIdCaptureOutput(
                        documentId = id,
                        type = documentKind,
                        issuingCountry = issuingCountry,
                        frontImage = captured
                    )
                    onResult(output)
                }
        } finally {
            // Runs even after a successful report, so no results are left behind when the modal
            // closes.
            navState.takeResults()
            onClose()
        }
    }
}
