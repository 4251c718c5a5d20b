/*
 * Decides which document sides to upload when the sheet is confirmed and sends them to the view
 * model. It first compares the selected pair against the initial pair. If neither side changed, it
 * falls back to resending sides whose marker is an error state. If there is still nothing to send,
 * onNoChanges runs. Otherwise the pending state receives the payload before one setSingleDocFile
 * call is made per side.
 */
package com.gallerex.sdk.presentation.smartform

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.presentation.smartform.viewdata.ErrorState
import com.gallerex.sdk.presentation.smartform.viewdata.SmartFormDataMarker
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class UploadChangedImagesAction(
    private val initial: Pair<Uri?, Uri?>,
    private val config: DocumentUploadSheetContext,
    private val frontState: SmartFormDataMarker,
    private val backState: SmartFormDataMarker,
    private val onNoChanges: () -> Unit,
    private val selected: MutableState<Pair<Uri?, Uri?>>,
    private val pending: MutableState<Map<DocumentSide, Uri?>>,
    private val viewModel: SmartFormViewModel,
    private val prefix: String,
) : () -> Unit {

    override fun invoke() {
        val selectedImages = selected.value
        val payload = mutableMapOf<DocumentSide, Uri?>()
        val allowTwoSides = config.docUiConfig.allowTwoSides
        // The front is included whenever it differs, even when it was removed, in which case null
        // is sent.
        if (initial.first != selectedImages.first) {
            payload[DocumentSide.FRONT] = selectedImages.first
        }
        // The back is compared only when the config allows two sides, so a one-sided document
        // never uploads a back.
        if (allowTwoSides && initial.second != selectedImages.second) {
            payload[DocumentSide.BACK] = selectedImages.second
        }
        // Nothing changed: resend the sides that are in an error state
        if (payload.isEmpty()) {
            if (frontState is ErrorState && selected.value.first != null){
                payload[DocumentSide.FRONT] = selected.value.first
            }
            if (config.docUiConfig.allowTwoSides && backState is ErrorState && selected.value.second != null) {
                payload[DocumentSide.BACK] = selected.value.second
            }
        }
        // For example, with initial (a, b), selected (a, b) and no error markers, the payload
        // stays empty and onNoChanges runs.
        if (payload.isEmpty()) {
            onNoChanges()
            return
        }
        pending.value = payload
        payload.forEach { (side, uri) ->
            viewModel.setSingleDocFile(
                path = config.path,
                side = side,
                uri = uri,
                documentType = prefix,
            )
        }
    }

}
