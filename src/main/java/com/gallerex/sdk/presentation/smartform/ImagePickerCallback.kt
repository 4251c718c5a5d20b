package com.gallerex.sdk.presentation.smartform

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.presentation.common.disk.pickImageFromDisk
import com.gallerex.sdk.presentation.smartform.viewmodel.MultiDocEntry
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

/** Opens the gallery for one entry of an upload sheet; the picked image becomes the entry's file. */
internal class ImagePickerCallback(
    private val launcher: ManagedActivityResultLauncher<Unit, Uri?>,
    private val target: MutableState<Pair<DocumentUploadSheetContext, MultiDocEntry>?>
) {
    fun launch(context: DocumentUploadSheetContext, entry: MultiDocEntry) {
        target.value = context to entry
        launcher.launch(Unit)
    }
}

@Composable
internal fun ImagePickerCallback(viewModel: SmartFormViewModel): ImagePickerCallback {
    val target = remember { mutableStateOf<Pair<DocumentUploadSheetContext, MultiDocEntry>?>(null) }
    val launcher = pickImageFromDisk { uri ->
        val (context, entry) = target.value ?: return@pickImageFromDisk
        target.value = null
        if (uri == null) return@pickImageFromDisk
        // A picked front on a two-sided question fills the back; otherwise the front is replaced.
        val side = if (entry.frontUri != null && viewModel.multiDocEntryHolder.hasBackSide(context.path)) {
            DocumentSide.BACK
        } else {
            DocumentSide.FRONT
        }
        val fixedType = viewModel.firstConfiguredDocumentType(context.path).ifBlank { null }
        viewModel.onMultiDocFileSelected(context.path, entry.entryId, side, uri, fixedType)
    }
    return remember(launcher) { ImagePickerCallback(launcher, target) }
}
