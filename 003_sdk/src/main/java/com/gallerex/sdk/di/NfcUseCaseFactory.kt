/*
 * Builds a new NfcScanUseCase from the store dependency value, passing applicationScope as its
 * dispatcher.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.common.*

internal object NfcUseCaseFactory {

    val instance: () -> NfcScanUseCase = {
        NfcScanUseCase(
            consentRepositoryDp = storeDependency.value,
            dispatcher = applicationScope,
        )
    }
}
