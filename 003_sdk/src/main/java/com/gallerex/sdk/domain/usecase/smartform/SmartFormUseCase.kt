package com.gallerex.sdk.domain.usecase.smartform

import com.gallerex.sdk.domain.repository.SmartFormRepository

/**
 * Takes a SmartFormRepository without storing it as a property.
 */
class SmartFormUseCase(
    smartFormRepository: SmartFormRepository
)
