/*
 * Reconciles pending per-side URI selections with the current upload entry and each side's marker:
 * an error on any selected side clears the selections, otherwise they are cleared and onComplete
 * runs once every selected side passes the helper imported as isUploadMissing.
 */
package com.gallerex.sdk.presentation.smartform

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.presentation.smartform.viewdata.ErrorState
import com.gallerex.sdk.presentation.smartform.viewdata.SmartFormDataMarker
import com.gallerex.sdk.presentation.smartform.viewmodel.MultiDocEntry
import com.gallerex.sdk.presentation.smartform.isUploadInSync as isUploadMissing

internal suspend fun ClearSelectedUrisEffect(
    selectedUris: MutableState<Map<DocumentSide, Uri?>>,
    uiState: MultiDocEntry,
    side1: SmartFormDataMarker?,
    side2: SmartFormDataMarker?,
    onComplete: () -> Unit
) {
    // Needed because all() on an empty map returns true, so without this return onComplete would
    // fire with nothing selected.
    if (selectedUris.value.isEmpty()) return

    val hasError = selectedUris.value.any { (side, _) ->
        when (side) {
            DocumentSide.FRONT -> side1 is ErrorState
            DocumentSide.BACK -> side2 is ErrorState
            else -> false
        }
    }

    if (hasError) {
        selectedUris.value = emptyMap()
        return
    }

    // Any side other than FRONT or BACK makes this false, leaving the selections in place and
    // onComplete uncalled.
    val isUpdated = selectedUris.value.all { (side, selectedUri) ->
        when (side) {
            DocumentSide.FRONT -> isUploadMissing(selectedUri, uiState.frontUri, side1)
            DocumentSide.BACK -> isUploadMissing(selectedUri, uiState.backUri, side2)
            else -> false
        }
    }

    if (isUpdated) {
        selectedUris.value = emptyMap()
        onComplete()
    }
}
