/*
 * Suspendable effect that clears the locally picked files for a two-sided document field. It does
 * nothing when the selection is empty. If any picked side's field is in an error state, it drops
 * the selection without calling onDone. Otherwise it drops the selection and calls onDone only
 * when every picked side passes isUploadInSync against its matching uri from uriPair.
 */
package com.gallerex.sdk.presentation.smartform

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.gallerex.sdk.data.remote.model.DocumentSide2
import com.gallerex.sdk.presentation.smartform.viewdata.ErrorState as ErrorViewData
import com.gallerex.sdk.presentation.smartform.viewdata.SmartFormDataMarker as SmartFormFieldData
import com.gallerex.sdk.presentation.smartform.isUploadInSync as checkAllowedUploadedState

/** File: ResetPickedFilesEffect.kt **/
class ResetPickedFilesEffect(
    private val onDone: () -> Unit,
    private val selectedFiles: MutableState<Map<DocumentSide2, Uri?>>,
    private val frontField: SmartFormFieldData,
    private val backField: SmartFormFieldData,
    private val uriPair: Pair<Uri?, Uri?>
) {
    suspend operator fun invoke() {
        if (selectedFiles.value.isEmpty()) return
        if (selectedFiles.value.keys.any { side ->
                when (side) {
                    DocumentSide2.FRONT -> frontField is ErrorViewData
                    DocumentSide2.BACK -> backField is ErrorViewData
                    else -> false
                }
            }) {
            selectedFiles.value = emptyMap()
            return
        }
        // A side other than FRONT or BACK fails this check, so that selection is kept and onDone
        // is not called.
        if (selectedFiles.value.all { (side, uri) ->
                when (side) {
                    DocumentSide2.FRONT -> checkAllowedUploadedState(uri, uriPair.first, frontField)
                    DocumentSide2.BACK -> checkAllowedUploadedState(uri, uriPair.second, backField)
                    else -> false
                }
            }) {
            selectedFiles.value = emptyMap()
            onDone()
        }
    }
}
