/*
 * Maps Ktor and network exceptions to ScreenError values. mapException chooses a result by
 * exception class and sends client request failures to mapClientRequestException, which branches
 * on HTTP status and reads the response body through parseErrorBody. showErrorIfNotDisplayable
 * then hands displayable errors back and finishes the activity for the rest.
 */
package com.gallerex.sdk.presentation.common

import android.app.Activity
import com.gallerex.sdk.common.ErrorLogger
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.presentation.PresentationUtils
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import java.net.UnknownHostException

object ErrorMapper {
    /**
     * The code argument only replaces Connectivity in the NetworkError branches; the other
     * branches ignore it.
     */
    suspend fun mapException(e: Exception, code: GalleRexErrorCode?) =
        when (e) {
            is ServerResponseException -> CommonError(errorMessage = "Service error")
            is RedirectResponseException, is UnknownHostException -> NetworkError(code ?: GalleRexErrorCode.Connectivity, "Network error")
            is ClientRequestException -> mapClientRequestException(e)
            is HttpRequestTimeoutException -> NetworkError(code ?: GalleRexErrorCode.Connectivity, "request timeout")
            is ConnectTimeoutException -> NetworkError(code ?: GalleRexErrorCode.Connectivity, "connect timeout")
            else -> CommonError(errorMessage = "Something went wrong")
        }

    /**
     * Status 422 yields a ProcessingError with the body's message and type, while an unlisted
     * status such as 404 becomes a CommonError.
     */
    suspend fun mapClientRequestException(e: ClientRequestException): ScreenError =
        when (e.response.status.value) {
            // A description "Invalid token" becomes "Invalid token or Expired".
            401 -> AuthError("${fetchErrorDescription(e)} or Expired")
            403, 429 -> AuthError(fetchErrorDescription(e))
            413 -> SizeError(fetchErrorDescription(e))
            422 -> parseErrorBody(e).let {
                ProcessingError(
                    it.message, it.type,
                )
            }
            else -> parseErrorBody(e).let { CommonError(errorType = it.type, errorMessage = it.message) }
        }

    suspend fun fetchErrorDescription(e: ClientRequestException) = parseErrorBody(e).message

    suspend fun parseErrorBody(e: ClientRequestException): ParsedError {
        // An unreadable body is logged and replaced by a default ParsedError, so callers never see
        // this exception.
        return try {
            e.response.body<ParsedError>()
        } catch (exception: Exception) {
            ErrorLogger.logError(exception)
            ParsedError()
        }
    }

    /**
     * A null result means either there was no error or the activity has already been finished with
     * the error's code and message.
     */
    fun showErrorIfNotDisplayable(screenError: ScreenError?, activity: Activity): ScreenError? {
        return when {
            screenError == null -> null
            !screenError.isDisplayableToUser -> {
                PresentationUtils.finishWithError2(
                    activity,
                    screenError.errorCode,
                    screenError.errorMessage,
                )
                null
            }
            else -> screenError
        }
    }
}
