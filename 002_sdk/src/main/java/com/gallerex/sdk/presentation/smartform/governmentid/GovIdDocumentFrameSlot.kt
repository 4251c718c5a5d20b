/*
 * Wraps DocumentFrameContent as a (NavBackStackEntry, Composer, Int) function that serves as
 * navigation destination content.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentFrameContent

// Navigation destination content that shows the document frame.
internal class GovIdDocumentFrameSlot :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    companion object {
        val instance = GovIdDocumentFrameSlot()
    }

    /**
     * Composes the frame in the caller's composition, and the output is the same for every
     * back-stack entry.
     */
    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        DocumentFrameContent(composer, 0)
    }
}
