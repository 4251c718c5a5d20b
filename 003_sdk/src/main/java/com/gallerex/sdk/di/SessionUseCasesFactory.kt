/*
 * Assembles the SDK-wide GlobalUseCases aggregate each time instance is invoked, drawing on three
 * dependency holders. clockDependency supplies the API settings repository, sessionDependency the
 * SDK settings repository, and repositoryDependency the SDK result repository. A SettingsHolder
 * combining the first two is built first and passed in alongside the use cases. Document upload,
 * document capture, address capture and the selfie upload attempt count receive both settings
 * values. The result-related use cases take only the result repository, and DateValidator takes
 * none. Each call yields new instances.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.addresscapture.*
import com.gallerex.sdk.domain.usecase.common.*
import com.gallerex.sdk.domain.usecase.document.*
import com.gallerex.sdk.domain.usecase.groupedusecases.*
import com.gallerex.sdk.domain.usecase.result.*
import com.gallerex.sdk.domain.usecase.selfie.*

/**
 * Builds the SDK-wide [GlobalUseCases] aggregate from the API settings,
 * SDK settings and SDK result repositories.
 */
internal object SessionUseCasesFactory {

    // All three holders are captured up front, but their value is read again at each constructor
    // argument, so every use case receives whatever each holder yields at that moment.
    // ConfigLoadUseCase, AddressLookupUseCase, CountryListUseCase and ConsentUseCase depend only
    // on the API settings repository. SdkSettingsUseCase, the settings reader, writer and check,
    // IsEventHandlerEnabled and AnalyticsUseCase depend only on the SDK settings repository.
    val instance: () -> GlobalUseCases = {
        val clock = clockDependency
        val session = sessionDependency
        val repo = repositoryDependency

        val settingsHolder = SettingsHolder(
            apiSettingsRepository = clock.value,
            sdkSettingsRepository = session.value,
        )

        GlobalUseCases(
            settingsHolder = settingsHolder,
            sdkResultInitUseCase = SdkResultInitUseCase(
                sdkResultRepository = repo.value,
            ),
            cancelFlow = CancelFlowUseCase(
                sdkResultRepository = repo.value,
            ),
            destroy = DestroyUseCase(
                sdkResultRepository = repo.value,
            ),
            documentUploadUseCase = DocumentUploadUseCase(
                apiSettingsRepository = clock.value,
                sdkSettingsRepository = session.value,
            ),
            documentCaptureUseCase = DocumentCaptureUseCase(
                apiSettingsRepository = clock.value,
                sdkSettingsRepository = session.value,
            ),
            addressCaptureUseCase = AddressCaptureUseCase(
                apiSettingsRepository = clock.value,
                sdkSettingsRepository = session.value,
            ),
            getNumberOfSelfieUploadAttempts = GetNumberOfSelfieUploadAttempts(
                apiSettingsRepository = clock.value,
                sdkSettingsRepository = session.value,
            ),
            configLoadUseCase = ConfigLoadUseCase(
                apiSettingsRepository = clock.value,
            ),
            sdkResultReaderUseCase = SdkResultReaderUseCase(
                sdkResultRepository = repo.value,
            ),
            sdkSettingsUseCase = SdkSettingsUseCase(
                sdkSettingsRepository = session.value,
            ),
            sdkSettingsReaderUseCase = SdkSettingsReaderUseCase(
                sdkSettingsRepository = session.value,
            ),
            settingsWriterUseCase = SettingsWriterUseCase(
                sdkSettingsRepository = session.value,
            ),
            sdkSettingsCheckUseCase = SdkSettingsCheckUseCase(
                sdkSettingsRepository = session.value,
            ),
            getDoesDeviceHaveNfc = GetDoesDeviceHaveNfc(
                sdkResultRepository = repo.value,
            ),
            sdkResultClearUseCase = SdkResultClearUseCase(
                sdkResultRepository = repo.value,
            ),
            addressLookupUseCase = AddressLookupUseCase(
                apiSettingsRepository = clock.value,
            ),
            isEventHandlerEnabled = IsEventHandlerEnabled(
                sdkSettingsRepository = session.value,
            ),
            analyticsUseCase = AnalyticsUseCase(
                sdkSettingsRepository = session.value,
            ),
            countryListUseCase = CountryListUseCase(
                apiSettingsRepository = clock.value,
            ),
            sdkResultLoaderUseCase = SdkResultLoaderUseCase(
                sdkResultRepository = repo.value,
            ),
            sdkResultUpdateUseCase = SdkResultUpdateUseCase(
                sdkResultRepository = repo.value,
            ),
            sdkResultSaverUseCase = SdkResultSaverUseCase(
                sdkResultRepository = repo.value,
            ),
            recordRequestProvider = RecordRequestProvider(
                sdkResultRepository = repo.value,
            ),
            checkStatusUseCase = CheckStatusUseCase(
                sdkResultRepository = repo.value,
            ),
            sdkResultGateway = SdkResultGateway(
                sdkResultRepository = repo.value,
            ),
            addressSubmitUseCase = AddressSubmitUseCase(
                sdkResultRepository = repo.value,
            ),
            getAddressCountry = GetAddressCountry(
                sdkResultRepository = repo.value,
            ),
            resultLoadUseCase = ResultLoadUseCase(
                sdkResultRepository = repo.value,
            ),
            resultSaveUseCase = ResultSaveUseCase(
                sdkResultRepository = repo.value,
            ),
            dateValidator = DateValidator(),
            consentUseCase = ConsentUseCase(
                apiSettingsRepository = clock.value,
            ),
            resultModelProvider = ResultModelProvider(
                sdkResultRepository = repo.value,
            ),
        )
    }
}
