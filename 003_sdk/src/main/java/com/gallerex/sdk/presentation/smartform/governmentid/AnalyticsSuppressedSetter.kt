/*
 * Wraps writing the global AnalyticsSwitch.enabled flag as a function value, which
 * GovIdSessionResetter takes as a replaceable default.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import com.gallerex.sdk.analytics.core.AnalyticsSwitch

fun interface AnalyticsSuppressedSetter {
    operator fun invoke(value: Boolean)

    companion object {
        val instance = AnalyticsSuppressedSetter { enabled ->
            AnalyticsSwitch.enabled = enabled
        }
    }
}
