/*
 * Exception type built from a message and an HTTP status code.
 */
package com.gallerex.sdk.common

import io.ktor.http.HttpStatusCode

class HttpStatusException(message: String, status: HttpStatusCode) :
  Exception(message)
