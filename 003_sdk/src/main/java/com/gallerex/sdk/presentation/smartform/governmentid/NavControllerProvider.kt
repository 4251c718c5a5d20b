/*
 * Reads BaseViewModel's shared navController field and returns whatever it holds, which may be
 * null.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.navigation.NavHostController
import com.gallerex.sdk.presentation.common.BaseViewModel

fun interface NavControllerProvider {
    operator fun invoke(): NavHostController?

    companion object {
        val instance = NavControllerProvider {
            BaseViewModel.navController
        }
    }
}
