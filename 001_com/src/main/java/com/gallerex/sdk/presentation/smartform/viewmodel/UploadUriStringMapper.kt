/*
 * Stateless mapper that turns a DocToUpload into the string form of its uri.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.presentation.smartform.viewdata.DocToUpload

internal object UploadUriStringMapper : (DocToUpload) -> String {
    override fun invoke(docToUpload: DocToUpload): String = docToUpload.uri.toString()
}
