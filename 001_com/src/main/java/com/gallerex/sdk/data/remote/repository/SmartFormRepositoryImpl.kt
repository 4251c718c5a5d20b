/*
 * Declares SmartFormRepository with a SelfieRemoteSource taken only as a constructor argument.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.SelfieRemoteSource
import com.gallerex.sdk.domain.repository.SmartFormRepository

class SmartFormRepositoryImpl( smartFormApi: SelfieRemoteSource) : SmartFormRepository
