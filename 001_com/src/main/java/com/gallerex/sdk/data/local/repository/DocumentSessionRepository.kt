/*
 * Holds one SDK session's state in memory: captured bitmaps, the chosen country and document type,
 * request data and the accumulated stage results. getResult turns this state into a single Result.
 * An error stored with setError wins over cancellation, which wins over results. reset clears only
 * the error and the cancel flag. clearSession clears results, request and retake ids, and also
 * resets the shared BaseViewModel session id.
 */
package com.gallerex.sdk.data.local.repository

import android.graphics.Bitmap
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.data.local.model.SelfieVideoResult
import com.gallerex.sdk.data.remote.model.request.ClientInfo
import com.gallerex.sdk.data.remote.model.request.DeviceInfo
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.domain.model.ClientDetails
import com.gallerex.sdk.data.remote.model.response.CountryConfigResponse as ContextualizationResponse
import com.gallerex.sdk.domain.repository.SdkResultRepository
import com.gallerex.sdk.presentation.common.BaseViewModel

typealias SdkResult = Result.StageResult
typealias History = IdentityDocumentType
typealias SelfieResultSource = String

class DocumentSessionRepository : SdkResultRepository {
    /**
     * This is a set, so adding an equal stage result again keeps only one copy.
     */
    val _results = mutableSetOf<SdkResult>()
    val results get() = _results
    var _canceled = false
    private var _error: Result.Error? = null
    var frontBitmap:Bitmap?=null
    var backBitmap:Bitmap?=null
    var selfieBitmap:Bitmap?=null
    var selfieModelCache:SelfieVideoResult?=null
    var stateKey:String =""
    var lastSdkRequestId=""
    var locale:String =""
    var firstLaunch=true
    val history=ArrayList<History>()
    var country:Country?=null
    var documentType:String?=null
    var captureMethod:String?=null
    var request:ClientInfo?=null
    var submitRequest:DeviceInfo?=null
    val retakeResultIds = mutableSetOf<SelfieResultSource>()
    var response: ContextualizationResponse?=null
    var metaInfo: ClientDetails?= null
    var ipAddress: String? = null
    val previousDocumentTypes = mutableListOf<com.gallerex.sdk.common.data.IdentityDocumentType>()

    /** Sizes of the last captured image before and after scaling, sent with the upload. */
    fun setImageResizingData(clientInfo: ClientInfo) {
        request = clientInfo
    }
    override fun getResult(): Result {
        // Checks run in this order: a stored error, then cancellation, then results. If nothing is
        // stored, the result is a NoResult error. Success gets a copy made with toSet, so later
        // additions to the set do not change a result already returned.
        return _error ?: if (_canceled) {
            Result.Canceled
        } else if (_results.isNotEmpty()) {
            Result.Success(_results.toSet())
        } else if (_results.isEmpty()) {
            Result.Error(GalleRexErrorCode.NoResult, "No result")
        } else {
            Result.Error(GalleRexErrorCode.Unknown, "Unexpected error")
        }
    }

    fun setError(error: Result.Error) {
        _error = error
    }

    fun reset() {
        _canceled = false
        _error = null
    }

    fun clearSession() {
        _results.clear()
        request=null
        // This resets a value shared through BaseViewModel, not only this repository's state. It
        // also sets firstLaunch to false.
        BaseViewModel.sessionId = ""
        firstLaunch=false
        retakeResultIds.clear()
    }
}
