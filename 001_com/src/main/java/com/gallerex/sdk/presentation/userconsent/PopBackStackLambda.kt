/*
 * Navigates back by popping the back stack of the view model's navigation controller.
 */
package com.gallerex.sdk.presentation.userconsent

class PopBackStackLambda(private val viewModel: UserConsentStateViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navController().popBackStack()
    }
}
