/*
 * Predicate that matches a DocToUpload whose uri equals the Uri given at construction.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import android.net.Uri
import com.gallerex.sdk.presentation.smartform.viewdata.DocToUpload

internal class UploadUriMatcher(
    private val uri: Uri
) : (DocToUpload) -> Boolean {
    override fun invoke(docToUpload: DocToUpload): Boolean = docToUpload.uri == uri
}
