/*
 * Wraps the selfie photo API so the package-level upload functions can reach it.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.SelfiePhotoApi
import com.gallerex.sdk.domain.repository.SelfiePhotoRepository as DomainSelfiePhotoRepository

internal class SelfiePhotoRepository(val selfiePhotoApi: SelfiePhotoApi): DomainSelfiePhotoRepository
