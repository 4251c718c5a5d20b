/*
 * Predicate that matches a DocToUpload whose uri equals the given Uri.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import android.net.Uri
import com.gallerex.sdk.presentation.smartform.viewdata.DocToUpload

internal class UriMatcher(
    private val uri: Uri
) : Function1<DocToUpload, Boolean> {
    override fun invoke(it: DocToUpload): Boolean {
        return it.uri == uri
    }
}
