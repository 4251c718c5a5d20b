/*
 * Assembles the AddressCaptureUseCases bundle, creating a fresh instance of every member use case
 * on each invoke. The save, save-with-id and patch use cases are built on
 * ServiceLocator.apiClient. The result writer, holder and stage saver are built on
 * ServiceLocator.repository.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.addresscapture.PatchAddressUseCase
import com.gallerex.sdk.domain.usecase.addresscapture.SaveAddressAndBigIdUseCase
import com.gallerex.sdk.domain.usecase.addresscapture.SaveAddressUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultWriterUseCase
import com.gallerex.sdk.domain.usecase.common.StageResultHolder
import com.gallerex.sdk.domain.usecase.common.StageResultSaver
import com.gallerex.sdk.domain.usecase.groupedusecases.AddressCaptureUseCases

internal object AddressCaptureUseCasesFactory : () -> AddressCaptureUseCases {
    /**
     * This StageResultSaver is a separate instance from the one DocumentUseCasesFactory builds.
     * The two connect only through whatever ServiceLocator.repository returns.
     */
    override fun invoke() = AddressCaptureUseCases(
        saveAddressUseCase = SaveAddressUseCase(ServiceLocator.apiClient),
        saveAddressAndBigIdUseCase = SaveAddressAndBigIdUseCase(ServiceLocator.apiClient),
        sdkResultUseCase = SdkResultWriterUseCase(ServiceLocator.repository),
        sdkResultHolderUseCase = StageResultHolder(ServiceLocator.repository),
        sdkResultUseCase2 = StageResultSaver(ServiceLocator.repository),
        patchAddressUseCase = PatchAddressUseCase(ServiceLocator.apiClient),
    )
}
