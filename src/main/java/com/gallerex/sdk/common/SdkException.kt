package com.gallerex.sdk.common

import io.ktor.http.HttpStatusCode

open class SdkException(message: String, cause: Throwable? = null) : Exception(message, cause)

class ApiException(message: String, val httpStatusCode: HttpStatusCode? = null, cause: Throwable? = null) :
    SdkException(message, cause) {
    /**
     * Takes a cause without a status; httpStatusCode then stays null.
     */
    constructor(message: String, cause: Throwable) : this(message, null, cause)
}

/** An error answer of the backend, with its status. */
class ApiResponseException(message: String, val httpStatusCode: HttpStatusCode) : SdkException(message)
