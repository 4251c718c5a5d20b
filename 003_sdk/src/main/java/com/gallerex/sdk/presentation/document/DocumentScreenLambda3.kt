/*
 * Composable callback that holds the screen state and five handlers and passes them, in
 * constructor order, to DocumentScreenLambda.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.gallerex.sdk.presentation.common.CaptureUiState

class DocumentScreenLambda3(
    val screenState: CaptureUiState,
    val onBack: JBackButtonReference,
    val onSelectCountry: CountrySelectReference,
    val onNoCountry: NoSuchCountryReference,
    val onAction: DocumentTypeSelectionHandler,
    val onDismiss: ContinueFromFixedChoiceHandler,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int
    ) {
        // The stored changed value is forwarded with its lowest bit set, so 2 becomes 3; the
        // invoke-time changedFlags is ignored.
        DocumentScreenLambda(
            screenState,
            onBack,
            onSelectCountry,
            onNoCountry,
            onAction,
            onDismiss,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
