/*
 * Copies a GlobalProgressInputs, replacing its whole uploads map with docs and keeping every other
 * field.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.presentation.smartform.viewdata.DocToUpload

internal class FormStateUploadsUpdater {
    suspend operator fun invoke(
        state: GlobalProgressInputs,
        docs: Map<String, DocToUpload>
    ): GlobalProgressInputs = state.copy(uploads = docs)
}
