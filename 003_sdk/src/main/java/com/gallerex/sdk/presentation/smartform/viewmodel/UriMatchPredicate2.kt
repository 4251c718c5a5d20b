/*
 * Predicate that checks whether a file entry's URI equals one given URI, for use with collection
 * filters.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import android.net.Uri
import com.gallerex.sdk.presentation.smartform.viewdata.DocToUpload as FileItem

private class UriMatchPredicate2(
    private val uri: Uri
) : (FileItem) -> Boolean {

    override fun invoke(
        item: FileItem
    ): Boolean {

        return item.uri == uri
    }
}
