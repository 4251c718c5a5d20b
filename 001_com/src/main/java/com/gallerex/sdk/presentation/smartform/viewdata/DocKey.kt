/*
 * Identifies one document slot by form path, optional entry id and side.
 */
package com.gallerex.sdk.presentation.smartform.viewdata

import com.gallerex.sdk.data.remote.model.DocumentSide

data class DocKey(
    val path: String,
    val entryId: String?,
    val side: DocumentSide
)
