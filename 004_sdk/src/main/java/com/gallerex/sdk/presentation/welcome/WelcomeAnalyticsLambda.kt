/*
 * Sends the welcome analytics through the presenter: the intro event is tracked first, then the
 * welcome module name.
 */
package com.gallerex.sdk.presentation.welcome

import com.gallerex.sdk.analytics.model.ModuleNames
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

class WelcomeAnalyticsLambda(
    val presenter: WelcomePresenter,
) {
    suspend operator fun CoroutineScope.invoke() {
        presenter.trackEvent(AnalyticsEvent.INTRO)
        presenter.trackModule(
            ModuleNames.WELCOME.value,
        )
    }
}
