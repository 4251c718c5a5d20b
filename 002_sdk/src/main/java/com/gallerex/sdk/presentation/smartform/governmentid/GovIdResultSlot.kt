/*
 * Wraps DocumentResultContent as a (NavBackStackEntry, Composer, Int) function that serves as
 * navigation destination content.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentResultContent

// Navigation destination content that shows the document result.
internal class GovIdResultSlot :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    companion object {
        val instance = GovIdResultSlot()
    }

    /**
     * Composes the result content through the caller's composer with a fixed 0 argument.
     */
    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        DocumentResultContent(composer, 0)
    }
}
