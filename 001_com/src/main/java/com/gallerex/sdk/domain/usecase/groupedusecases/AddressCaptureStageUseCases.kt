/*
 * Bundles the address capture stage's use cases into one internal data class, so they travel as a
 * single dependency.
 */
package com.gallerex.sdk.domain.usecase.groupedusecases

import com.gallerex.sdk.domain.usecase.addresscapture.AddressCaptureUseCase
import com.gallerex.sdk.domain.usecase.addresscapture.AddressFlowUseCase
import com.gallerex.sdk.domain.usecase.addresscapture.AddressUploadUseCase
import com.gallerex.sdk.domain.usecase.common.SaveStageResultUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultRepositoryHolder
import com.gallerex.sdk.domain.usecase.common.SdkResultUseCase

/**
 * Equality and copy cover all six members.
 */
internal data class AddressCaptureStageUseCases(
    val submitAddress: AddressFlowUseCase,
    val updateAddress: AddressUploadUseCase,
    val saveCountry: SdkResultUseCase,
    val getCountry: SdkResultRepositoryHolder,
    val updateResult: SaveStageResultUseCase,
    val transformAutocompleteAddress: AddressCaptureUseCase,
)
