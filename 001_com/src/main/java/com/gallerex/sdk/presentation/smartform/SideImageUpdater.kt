/*
 * Updates the shared front and back URI pair when a single document side changes.
 */
package com.gallerex.sdk.presentation.smartform

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.gallerex.sdk.data.remote.model.DocumentSide

class SideImageUpdater(
    private val state: MutableState<Pair<Uri?, Uri?>>,
) : (DocumentSide, Uri?) -> Unit {

    override fun invoke(side: DocumentSide, uri: Uri?) {
        val current = state.value
        state.value = when (side) {
            DocumentSide.FRONT -> {
                // Clearing the front also clears the back, so (f, b) with FRONT and null becomes
                // (null, null), while a new front keeps b.
                Pair(
                    uri,
                    if (uri == null) null else current.second,
                )
            }
            DocumentSide.BACK -> Pair(current.first, uri)
            else -> // Any other side writes into the first slot
                Pair(uri, current.second)
        }
    }

}
