/*
 * Navigates to whatever route the presenter's nextRoute returns, through the shared
 * StageNavigator2.
 */
package com.gallerex.sdk.presentation.welcome

import com.gallerex.sdk.navigation.StageNavigator2

class WelcomeNavigateLambda(
    private val presenter: WelcomePresenter,
) {
    operator fun invoke() {
        StageNavigator2.navigate(
            presenter.nextRoute(),
        )
    }
}
