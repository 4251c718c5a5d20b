/*
 * Restart lambda for the document guidance screen: calling it re-runs DocumentGuidanceContent with
 * the captured arguments.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.gallerex.sdk.domain.model.BottomLogoState

internal class DocumentScreenLambda(
    private val viewData: BottomLogoState,
    private val showLogoOnly: Boolean,
    private val uiState: DocumentGuidanceUiState,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The i argument is ignored; the stored changed flags, with bit 0 set, go through
     * updateChangedFlags.
     */
    override fun invoke(composer: Composer, i: Int) {
        DocumentGuidanceContent(
            viewData=viewData,
            showLogoOnly=showLogoOnly,
            uiState=uiState,
            composer,
            updateChangedFlags(this.changed or 1))
    }
}
