/*
 * Wraps PermissionContent as a (NavBackStackEntry, Composer, Int) function that serves as
 * navigation destination content.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.permission.PermissionContent

// Navigation destination content that shows the permission screen.
internal class GovIdPermissionSlotA :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    companion object {
        val instance = GovIdPermissionSlotA()
    }

    /**
     * Composes the permission screen through the caller's composer, and the entry does not change
     * what is shown.
     */
    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        PermissionContent(composer, 0)
    }
}
