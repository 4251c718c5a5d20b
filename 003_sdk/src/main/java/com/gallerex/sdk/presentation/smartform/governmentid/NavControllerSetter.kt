/*
 * Installs a controller as BaseViewModel's shared navController and turns on its back-press
 * handling; GovIdSessionResetter calls it to restore a saved controller.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.navigation.NavHostController
import com.gallerex.sdk.presentation.common.BaseViewModel

fun interface NavControllerSetter {
    operator fun invoke(navController: NavHostController)

    companion object {
        val instance = NavControllerSetter { newController ->
            val analytics = BaseViewModel.analytics
            BaseViewModel.navController = newController
            newController.enableOnBackPressed(true)
        }
    }
}
