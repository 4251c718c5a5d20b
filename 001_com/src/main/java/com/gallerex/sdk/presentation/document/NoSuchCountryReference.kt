/*
 * Function object that, when invoked, navigates the NavHostController obtained from BaseViewModel
 * to the unsupported-country dialog route.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.navigation.UnsupportedCountryDialog
import com.gallerex.sdk.presentation.common.BaseViewModel

internal class NoSuchCountryReference(private val receiver: DocumentSelectionViewModel) :
    () -> Unit {

    override fun invoke() {
        val navHostController = BaseViewModel.navHostController()
        navHostController.navigate(UnsupportedCountryDialog.INSTANCE.route)
    }
}
