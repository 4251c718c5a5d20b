/*
 * Wraps DocumentRetryContent as a (NavBackStackEntry, Composer, Int) function that serves as
 * navigation destination content.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentRetryContent

// Navigation destination content that shows the document retry screen.
internal class GovIdDocumentRetrySlot :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    companion object {
        val instance = GovIdDocumentRetrySlot()
    }

    /**
     * Composes the retry screen with the caller's composer and a fixed 0, whatever changed value
     * arrives.
     */
    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        DocumentRetryContent(composer, 0)
    }
}
