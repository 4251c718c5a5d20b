/*
 * Updates one side of a front/back URI pair held in Compose state by replacing the whole pair.
 */
package com.gallerex.sdk.presentation.smartform

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.gallerex.sdk.data.remote.model.DocumentSide

internal class SideUriUpdater(
    private val selection: MutableState<Pair<Uri?, Uri?>>
) : (DocumentSide, Uri?) -> Unit {
    override fun invoke(side: DocumentSide, uri: Uri?) {
        val (front, back) = selection.value

        selection.value = when (side) {
            DocumentSide.FRONT -> {
                // Clearing the front also clears the back: (a, b) becomes (null, null), while a
                // new front c gives (c, b).
                uri to (if (uri == null) null else back)
            }
            DocumentSide.BACK -> {
                front to uri
            }
            else -> {
                uri to back
            }
        }
    }
}
