/*
 * Returns the consent value for a label by running a ConsentCallLambda, which passes the label as
 * its token.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.ConfigRemoteSource
import com.gallerex.sdk.domain.repository.UserConsentRepository

internal class UserConsentRepositoryImpl(
    internal val userConsentApi: ConfigRemoteSource,
) : UserConsentRepository {
    override suspend fun getUserConsent(label: String): String? = ConsentCallLambda(this, label)()
}
