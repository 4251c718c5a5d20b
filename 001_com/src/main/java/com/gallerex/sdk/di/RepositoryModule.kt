package com.gallerex.sdk.di

import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.data.local.repository.EidConfigRepository
import com.gallerex.sdk.data.remote.repository.ContextualizationRepository
import com.gallerex.sdk.data.remote.repository.SessionRepositoryImpl
import com.gallerex.sdk.data.remote.repository.StateFlowRepository
import com.gallerex.sdk.data.remote.repository.SupportedDocumentsRepositoryImpl

/** The repositories the whole flow shares, each built on first use; RepositoryProvider hands out the same ones. */
internal object RepositoryModule {
    /**
     * Each lazy is synchronized by default, so concurrent first reads still build only one
     * instance.
     */
    val sdkResultRepository by lazy { DocumentSessionRepository() }
    val apiSettingsRepository by lazy { StateFlowRepository() }
    val sdkSettingsRepository by lazy { EidConfigRepository() }
    /**
     * The remote repositories take their sources from DataModule on first use, so DataModule must
     * be ready by then.
     */
    val contextualizationRepository by lazy { ContextualizationRepository(DataModule.identitySource) }
    val workflowRepository by lazy { SessionRepositoryImpl(DataModule.sessionClient) }
    val supportedDocumentsRepository by lazy { SupportedDocumentsRepositoryImpl(DataModule.documentSource) }
}
