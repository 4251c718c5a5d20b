/*
 * Holds the selfie photo API so that UploadSelfiePhotoLambda can reach it.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.SelfiePhotoApi
import com.gallerex.sdk.domain.repository.SelfiePhotoRepository

internal class SelfiePhotoRepositoryImpl(val selfiePhotoApi: SelfiePhotoApi) : SelfiePhotoRepository
