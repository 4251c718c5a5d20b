/*
 * Exposes an EidRepository as a public read-only property and nothing else.
 */
package com.gallerex.sdk.domain.usecase.eid

import com.gallerex.sdk.domain.repository.EidRepository

class EidRepositoryHolderUseCase(
    val eidRepository: EidRepository
)
