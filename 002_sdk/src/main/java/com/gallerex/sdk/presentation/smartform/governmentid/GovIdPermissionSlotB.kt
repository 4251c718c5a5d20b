/*
 * Wraps PermissionRequestContent as a (NavBackStackEntry, Composer, Int) function that serves as
 * navigation destination content.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.permission.PermissionRequestContent

// Navigation destination content that shows the permission request.
internal class GovIdPermissionSlotB :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    companion object {
        val instance = GovIdPermissionSlotB()
    }

    /**
     * Composes the permission request with the caller's composer and 0, independent of the
     * back-stack entry.
     */
    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        PermissionRequestContent(composer, 0)
    }
}
