/*
 * Holds an HttpClient, publicly exposed so consent-page calls can reuse it.
 */
package com.gallerex.sdk.data.remote

import io.ktor.client.HttpClient

internal class ConfigRemoteSource(
  val httpClient: HttpClient
)
