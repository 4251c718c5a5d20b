/*
 * Matches a file item whose uri equals the given Uri, for use as a search predicate.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import android.net.Uri
import com.gallerex.sdk.presentation.smartform.viewdata.DocToUpload as FileItem

class UriMatchPredicate(private val uri: Uri) : Function1<FileItem, Boolean> {
    override fun invoke(it: FileItem): Boolean = it.uri == uri
}
