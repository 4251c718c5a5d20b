/*
 * When invoked, moves to the IO dispatcher and returns the result of a UserConsentCall built from
 * the repository's consent API and the stored token.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.UserConsentCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConsentCallLambda(
    private val repository: UserConsentRepositoryImpl,
    private val token: String,
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        UserConsentCall(repository.userConsentApi, token).invoke()
    }
}
