/*
 * Accepts a documents repository but neither keeps it nor declares methods.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.domain.repository.DocumentsRepository

class GetDocumentsUseCase(documentsRepository: DocumentsRepository)
