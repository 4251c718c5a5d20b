/*
 * Composable callback that replays MultiDocumentStageCaptureGuidanceContent with the stage index,
 * document, loading flag and both handlers captured at construction.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.gallerex.sdk.domain.model.BottomLogoState

class DocumentConfirmationLambda(
    val stageIndex: Int,
    val document: BottomLogoState,
    val isLoading: Boolean,
    val onCapture: () -> Unit,
    val onDismiss: () -> Unit,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int
    ) {
        // Flags come from the stored changed value with its lowest bit set, e.g. 0 becomes 1 and 4
        // becomes 5; the changedFlags argument is not read.
        MultiDocumentStageCaptureGuidanceContent(
            stageIndex,
            document,
            isLoading,
            onCapture,
            onDismiss,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
