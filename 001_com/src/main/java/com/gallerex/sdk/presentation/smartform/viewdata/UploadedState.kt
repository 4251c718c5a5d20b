/*
 * UploadState recording a completed upload by its document id; toString prints Uploaded(...).
 */
package com.gallerex.sdk.presentation.smartform.viewdata

data class UploadedState(
    val documentId: String
): UploadState {
    override fun toString(): String = "Uploaded(documentId=$documentId)"
}
