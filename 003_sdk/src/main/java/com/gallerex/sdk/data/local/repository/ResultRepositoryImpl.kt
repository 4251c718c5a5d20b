/*
 * Keeps the mutable state of one SDK run and turns it into a single Result on request. This state
 * covers captured bitmaps, selfie and challenge data, country and settings. A pending bitmap batch
 * comes first: buildResult reports it, while takeResults hands it out once and drops it. Without a
 * batch, a stored error wins, then cancellation, then whatever is in collectedResults. clear and
 * resetCancellation each reset a different part of this state.
 */
package com.gallerex.sdk.data.local.repository

import android.graphics.Bitmap
import com.gallerex.sdk.common.capture.face.TransportedChallenge
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.data.local.model.SelfieVideoResult
import com.gallerex.sdk.data.remote.model.request.RecordRequest
import com.gallerex.sdk.data.remote.model.request.ScanSettings
import com.gallerex.sdk.data.remote.model.response.CountryConfigResponse
import com.gallerex.sdk.domain.model.DocumentAutofillDetails
import com.gallerex.sdk.domain.repository.SdkResultRepository
import com.gallerex.sdk.presentation.common.BaseViewModel

class ResultRepositoryImpl : SdkResultRepository {

    private val collectedResults: MutableSet<Any> = mutableSetOf()
    var pendingBatch: BitmapCache? = null
    private var canceled = false
    private var error: Result.Error? = null

    var faceBitmap: Bitmap? = null
    var documentFrontBitmap: Bitmap? = null
    var documentBackBitmap: Bitmap? = null
    var selfieBitmap: Bitmap? = null
    var livenessBitmap: Bitmap? = null
    var faceCapture: TransportedChallenge? = null
    var selfieVideoResult: SelfieVideoResult? = null
    var pendingToken = ""

    var isActive: Boolean = true
    val history: MutableList<Any> = mutableListOf()
    var country: Country? = null
    var documentType: String? = null
    var request: ScanSettings? = null
    var remoteRequest: RecordRequest? = null
    val selectedChallenges: MutableSet<Any> = mutableSetOf()
    var countryConfig: CountryConfigResponse? = null
    var uiState: DocumentAutofillDetails? = null

    fun takeResults(): Set<Any> {
        // Copies the batch before dropping it, so a second call returns an empty set.
        val entities = pendingBatch?.bitmapSet?.toSet() ?: emptySet()
        pendingBatch = null
        return entities
    }

    fun buildResult(): Result {
        val pending = pendingBatch
        if (pending != null) {
            // A batch that exists but is empty is reported as NoResult and does not fall through
            // to the error or cancellation checks.
            return if (pending.bitmapSet.isEmpty()) {
                Result.Error(GalleRexErrorCode.NoResult, "No result")
            } else {
                Result.Success(pending.bitmapSet.toSet())
            }
        }
        // Example: with no batch, no error, canceled false and two collected items, the result is
        // Success holding those two items.
        return error
            ?: if (canceled) Result.Canceled
            else if (collectedResults.isNotEmpty()) Result.Success(collectedResults.toSet())
            else if (collectedResults.isEmpty()) Result.Error(GalleRexErrorCode.NoResult, "No result")
            else Result.Error(GalleRexErrorCode.Unknown, "Unexpected error")
    }

    override fun getResult(): Result = buildResult()

    fun setError(error: Result.Error) {
        this.error = error
    }

    fun resetCancellation() {
        canceled = false
        error = null
    }

    fun clear() {
        collectedResults.clear()
        request = null
        // Also resets the tracking key held on BaseViewModel, so this reaches state outside this
        // repository.
        BaseViewModel.trackingKey = ""
        documentFrontBitmap = null
        selfieVideoResult = null
        isActive = false
        selectedChallenges.clear()
    }
}
