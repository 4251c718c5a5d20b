/*
 * Composable body that draws DocumentCaptureContent for the held view model with a fixed flag of
 * 8. It skips to group end only when the masked flags and the composer allow it.
 */
package com.gallerex.sdk.presentation.document.capture

import androidx.compose.runtime.Composer
import com.gallerex.sdk.presentation.document.DocumentCaptureViewModel

internal class DocumentCaptureScreenContent(private val handler: DocumentCaptureViewModel) :
    (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        if ((changed and 11) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            DocumentCaptureContent(this.handler, composer, 8)
        }
    }
}
