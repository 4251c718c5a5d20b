package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.ConsentRemoteSource
import com.gallerex.sdk.domain.repository.CustomerInfoRepository

/**
 * Only exposes the remote source for submitCustomerInfoCall to use.
 */
internal class CustomerInfoRepositoryImpl(
    val customerInfoApi: ConsentRemoteSource
) : CustomerInfoRepository
