/*
 * When invoked, only delegates to the view model's navigateToWelcome.
 */
package com.gallerex.sdk.presentation.welcome

internal class WelcomeStartAction(private val viewModel: WelcomeViewModel) {
    operator fun invoke() {
        viewModel.navigateToWelcome()
    }
}
