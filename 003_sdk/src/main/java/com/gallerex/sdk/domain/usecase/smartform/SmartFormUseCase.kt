package com.gallerex.sdk.domain.usecase.smartform

import com.gallerex.sdk.domain.repository.DocumentRepository2

/**
 * Takes a DocumentRepository2 without storing it as a property.
 */
class SmartFormUseCase(
    smartFormRepository: DocumentRepository2
)
