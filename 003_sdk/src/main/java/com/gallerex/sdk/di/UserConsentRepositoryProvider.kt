/*
 * Builds a new UserConsentRepository over AppDependencies.userConsentApi on each call; the
 * provider keeps no instance of its own.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.data.remote.repository.UserConsentRepository

/**
 * Lazily creates the [UserConsentRepository] singleton.
 */
object UserConsentRepositoryProvider : Function0<UserConsentRepository> {
    override fun invoke(): UserConsentRepository =
        UserConsentRepository(AppDependencies.userConsentApi)
}
