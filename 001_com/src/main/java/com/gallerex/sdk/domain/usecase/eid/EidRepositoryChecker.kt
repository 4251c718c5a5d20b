/*
 * Accepts an EidRepository at construction without keeping it as a property.
 */
package com.gallerex.sdk.domain.usecase.eid

import com.gallerex.sdk.domain.repository.EidRepository

class EidRepositoryChecker(
    eidRepository: EidRepository
)
