/*
 * Routes a Boolean into the global AnalyticsSwitch through a plain function value.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import com.gallerex.sdk.analytics.core.AnalyticsSwitch

// Turns analytics suppression on or off.
internal class SetAnalyticsSuppressed : (Boolean) -> Unit {
    companion object {
        val instance = SetAnalyticsSuppressed()
    }

    /**
     * Writes the argument directly to AnalyticsSwitch.enabled.
     */
    override fun invoke(value: Boolean) { AnalyticsSwitch.enabled = value }
}
