/*
 * A coroutine exception handler that turns an uncaught exception into a Result.Error with code
 * Unknown and passes it to a callback.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Result
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key parameter only admits CoroutineExceptionHandler.Key, which lets coroutines find this
 * element as their exception handler.
 */
internal class SdkExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val handler: (Result.Error?) -> Unit
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // If the exception has no localized message, error stays null, so the handler receives
        // null instead of an Error.
        val error = exception.localizedMessage?.let { message ->
            Result.Error(GalleRexErrorCode.Unknown, message)
        }
        handler(error)
    }
}
