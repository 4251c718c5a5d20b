/*
 * Callback that, on each call, navigates the shared nav controller to the route of
 * UnsupportedCountryDialog.Instance, with no arguments or back-stack options.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.navigation.UnsupportedCountryDialog
import com.gallerex.sdk.presentation.common.BaseViewModel

class NoSuchCountryReference(private val viewModel: DocumentViewModel) : Function0<Unit> {
    override fun invoke() {
        val destination = UnsupportedCountryDialog.Instance
        val controller = BaseViewModel.navController()
        controller.navigate(destination.route)
    }
}
