/*
 * Turns an uncaught coroutine exception into a Result.Error with the Unknown code and hands it to
 * the onError callback.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Result

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Registered under the CoroutineExceptionHandler key, so it fills the handler slot of any context
 * it is added to.
 */
internal class CoroutineErrorHandler(private val onError: (Result.Error?) -> Unit) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // When the exception has no localized message, onError receives null instead of an error
        // object.
        onError(
            exception.localizedMessage?.let { errorMessage ->
                Result.Error(
                    errorCode = GalleRexErrorCode.Unknown,
                    message = errorMessage
                )
            }
        )
    }
}
