/*
 * Returns a copy of the progress inputs with only the uploads replaced.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

internal suspend fun mapUploadsProgress(input: ProgressInputs, uploads: Map<String, List<Any>>): ProgressInputs =
    input.copy(uploads = uploads)
