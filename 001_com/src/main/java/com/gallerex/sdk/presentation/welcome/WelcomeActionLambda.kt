/*
 * Callback that forwards each invocation to the view model's navigateToWelcome.
 */
package com.gallerex.sdk.presentation.welcome

private class WelcomeActionLambda(private val viewModel: WelcomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigateToWelcome()
    }
}
