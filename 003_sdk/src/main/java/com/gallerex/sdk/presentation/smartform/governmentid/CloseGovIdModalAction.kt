/*
 * Wraps the modal's nav controller and close action as a no-argument function that calls
 * popBackStackOrClose with both.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.navigation.NavHostController
import com.gallerex.sdk.presentation.smartform.ClearErrorAction

class CloseGovIdModalAction(
    val modalNavController: NavHostController,
    val onClose: ClearErrorAction,
) : () -> Unit {
    override fun invoke() {
        popBackStackOrClose(modalNavController, onClose)
    }
}
