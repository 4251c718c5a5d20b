package com.gallerex.sdk.domain.repository

/** Types of the remote repositories; their calls are made by the lambdas that hold them. */
interface AddressRepository
interface CustomerInfoRepository
interface EidPort
interface OtpRepository
interface SelfiePhotoRepository
interface SelfieVideoRepository
interface SmartFormRepository
interface SupportedDocumentsSettingsRepository
interface UserConsentRepository {
    /** The consent page for a locale such as en_US; null when it cannot be loaded. */
    suspend fun getUserConsent(label: String): String?
}
