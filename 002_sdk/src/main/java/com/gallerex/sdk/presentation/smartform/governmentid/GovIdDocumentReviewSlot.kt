/*
 * Wraps DocumentReviewContent as a (NavBackStackEntry, Composer, Int) function that serves as
 * navigation destination content.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentReviewContent

// Navigation destination content that shows the document review.
internal class GovIdDocumentReviewSlot :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    companion object {
        val instance = GovIdDocumentReviewSlot()
    }

    /**
     * Emits the review content into the current composition through the passed composer, with 0 as
     * its second argument.
     */
    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        DocumentReviewContent(composer, 0)
    }
}
