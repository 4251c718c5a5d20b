/*
 * Use case built from a SmartFormRepository passed to its constructor, with no body.
 */
package com.gallerex.sdk.domain.usecase.smartform

import com.gallerex.sdk.domain.repository.SmartFormRepository

class SmartFormRepositoryUseCase(
    smartFormRepository: SmartFormRepository
)
