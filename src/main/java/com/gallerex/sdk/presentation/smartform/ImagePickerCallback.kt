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

/** Opens the gallery for one entry of an upload sheet; the picked image goes to the sheet's drafts ([launch]'s onPicked). */
internal class ImagePickerCallback(
    private val launcher: ManagedActivityResultLauncher<Unit, Uri?>,
    private val target: MutableState<Pair<DocumentUploadSheetContext, MultiDocEntry>?>,
    private val sink: MutableState<(DocumentSide, Uri) -> Unit>
) {
    /**
     * Target and sink are stored before launching, so the result callback can find them. A second
     * launch before a result overwrites the first.
     */
    fun launch(context: DocumentUploadSheetContext, entry: MultiDocEntry, onPicked: (DocumentSide, Uri) -> Unit) {
        target.value = context to entry
        sink.value = onPicked
        launcher.launch(Unit)
    }
}

@Composable
internal fun ImagePickerCallback(viewModel: SmartFormViewModel): ImagePickerCallback {
    val target = remember { mutableStateOf<Pair<DocumentUploadSheetContext, MultiDocEntry>?>(null) }
    // Until launch sets a sink, results are ignored.
    val sink = remember { mutableStateOf<(DocumentSide, Uri) -> Unit>({ _, _ -> }) }
    // With no pending launch the result is dropped. The target is cleared before the null check,
    // so a cancelled pick also resets it.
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
        sink.value(side, uri)
    }
    // Remembered per launcher, so the same instance survives recomposition while the launcher is
    // unchanged.
    return remember(launcher) { ImagePickerCallback(launcher, target, sink) }
}
