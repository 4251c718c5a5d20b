/*
 * Reports an NFC read result to the backend on the IO dispatcher, sending the token held in
 * BaseViewModel.cachedToken.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.request.NfcReportRequest
import com.gallerex.sdk.data.remote.model.request.NfcResult
import com.gallerex.sdk.data.remote.model.request.NfcStatus
import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReportNfcResultLambda(
    private val repository: DocumentRepository,
    private val result: NfcResult,
    private val meta: RequestMetadata
) {
    suspend operator fun invoke() {
        withContext (Dispatchers.IO) {
            // The status comes from the result: a non-empty value gives success and an empty one
            // gives error, sent as the enum constant's name. If no token has been shared yet,
            // cachedToken is sent as it currently stands.
            repository.documentApi.reportNfcResult(
                token = BaseViewModel.cachedToken,
                body = NfcReportRequest(
                    tenantId = "nfc_r",
                    status = (if (result.value.isNotEmpty()) NfcStatus.success else NfcStatus.error).name,
                    result = result,
                    metadata = meta
                )
            )
        }
    }
}
