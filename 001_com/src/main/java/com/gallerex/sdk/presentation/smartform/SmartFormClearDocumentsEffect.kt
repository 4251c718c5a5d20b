/*
 * Resets the selected-documents map after an upload round, and reports success when every selected
 * side passes its isUploadMissing check against its starting Uri and marker.
 */
package com.gallerex.sdk.presentation.smartform

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.presentation.smartform.viewdata.ErrorState
import com.gallerex.sdk.presentation.smartform.viewdata.SmartFormDataMarker
import kotlinx.coroutines.CoroutineScope

internal class SmartFormClearDocumentsEffect(
    val onSuccess: () -> Unit,
    val selectedState: MutableState<Map<DocumentSide, Uri?>>,
    val frontDocument: SmartFormDataMarker,
    val backDocument: SmartFormDataMarker,
    val initialPair: Pair<Uri?, Uri?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without this return, all() on an empty map would be true and onSuccess would fire with
        // nothing pending.
        if (selectedState.value.isEmpty()) return
        // Any selected side whose marker is an ErrorState clears the selection without calling
        // onSuccess; sides other than FRONT and BACK never match here.
        if (selectedState.value.keys.any { side ->
                when (side) {
                    DocumentSide.FRONT -> frontDocument is ErrorState
                    DocumentSide.BACK -> backDocument is ErrorState
                    else -> false
                }
            }) {
            selectedState.value = emptyMap()
            return
        }
        val allUploadsMissing = selectedState.value.all { (side, spec) ->
            when (side) {
                DocumentSide.FRONT -> spec.isUploadMissing(
                    initialPair.first,
                    frontDocument
                )

                DocumentSide.BACK -> spec.isUploadMissing(
                    initialPair.second,
                    backDocument
                )

                else -> false
            }
        }
        // Sides other than FRONT and BACK count as false in all(), so a single such key leaves the
        // map untouched and onSuccess uncalled.
        if (allUploadsMissing) {
            selectedState.value = emptyMap()
            onSuccess()
        }
    }
}
