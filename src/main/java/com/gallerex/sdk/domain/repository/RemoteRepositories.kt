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
interface UserConsentRepository
