/*
 * Stateless singleton function that turns a file entry into the string form of its URI.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.presentation.smartform.viewdata.DocToUpload as FileItem

private object UriToStringMapper : (FileItem) -> String {

    override fun invoke(
        item: FileItem
    ): String {

        return item.uri.toString()
    }
}
