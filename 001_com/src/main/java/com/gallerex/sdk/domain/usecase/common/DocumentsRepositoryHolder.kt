/*
 * Holds a DocumentsRepository in a public property and adds no behavior.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.DocumentsRepository

class DocumentsRepositoryHolder(val documentsRepository: DocumentsRepository)
