package com.gallerex.sdk.data.remote

import io.ktor.client.call.body
import io.ktor.client.request.get

internal class UserConsentCall(
  private val owner: ConfigRemoteSource,
  private val language: String
) {
  // Falls back to the en_US consent page when the localized one can't be loaded.
  suspend operator fun invoke() = try {
    // The language is used as the file name, e.g. "fr_FR" loads fr_FR.html.
    owner.httpClient.get("https://assets.verify.example/android-sdk/userConsent/$language.html").body<String>()
  } catch (e: Exception) {
    // This fallback is not guarded, so its failure reaches the caller.
    owner.httpClient.get("https://assets.verify.example/android-sdk/userConsent/en_US.html").body<String>()
  }
}
