/*
 * Pairs a picked file Uri with its document type, side and optional entry id.
 */
package com.gallerex.sdk.presentation.smartform.viewdata

import android.net.Uri
import com.gallerex.sdk.data.remote.model.DocumentSide

data class DocToUpload(
    val uri: Uri,
    val documentType: String,
    val side: DocumentSide,
    val entryId: String?
)
