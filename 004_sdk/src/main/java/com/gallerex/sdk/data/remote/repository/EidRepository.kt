/*
 * Holds the eID API client that the eID callables call directly.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.EidApi
import com.gallerex.sdk.domain.repository.EidRepositoryPort

class EidRepository(
    val eidApi: EidApi
) : EidRepositoryPort
