/*
 * Wraps DocumentStepContent as a (NavBackStackEntry, Composer, Int) function that serves as
 * navigation destination content.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentStepContent

// Navigation destination content that shows the document step.
internal class GovIdDocumentStepSlotA :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    companion object {
        val instance = GovIdDocumentStepSlotA()
    }

    /**
     * Composes DocumentStepContent exactly as GovIdDocumentStepSlotB does, through the caller's
     * composer with a fixed 0.
     */
    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        DocumentStepContent(composer, 0)
    }
}
