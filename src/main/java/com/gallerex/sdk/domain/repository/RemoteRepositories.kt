package com.gallerex.sdk.domain.repository

/** Types of the remote repositories; their calls are made by the lambdas that hold them. */
interface AddressRepository {
    /**
     * Creates a new address from request; createAddress below updates an existing one by id.
     */
    suspend fun uploadAddress(request: com.gallerex.sdk.data.remote.model.request.AddressUploadRequest): com.gallerex.sdk.data.remote.model.response.CreateAddressResponseModel
    /** Updates the address [addressId] with [request]. */
    suspend fun createAddress(addressId: String, request: com.gallerex.sdk.data.remote.model.request.AddressUploadRequest): com.gallerex.sdk.data.remote.model.response.CreateAddressResponseModel
    /**
     * Converts a captured autocomplete address into the backend's address form.
     */
    suspend fun transformAutocompleteAddress(request: com.gallerex.sdk.data.remote.model.request.AddressCaptureRequest): com.gallerex.sdk.data.remote.model.response.TransformAutocompleteAddressResponseModel
}
interface CustomerInfoRepository {
    /** Sends the customer's details to the client record; emits loading, then success or an error. */
    fun submitCustomerInfo(request: com.gallerex.sdk.data.remote.model.request.CustomerInfoRequest): kotlinx.coroutines.flow.Flow<Any>
}
/**
 * Marker type with no calls; EidRepository extends it.
 */
interface EidPort
/**
 * These interfaces declare no members; they only name the repository types.
 */
interface OtpRepository
interface SelfiePhotoRepository
interface SelfieVideoRepository
interface SmartFormRepository
interface SupportedDocumentsSettingsRepository
interface UserConsentRepository {
    /** The consent page for a locale such as en_US; null when it cannot be loaded. */
    suspend fun getUserConsent(label: String): String?
}
