/*
 * Logs a debug message naming the screen when a back press is handled, and does nothing else.
 */
package com.gallerex.sdk.navigation

import android.util.Log

internal class BackPressLogger(
    private val navigator: NamedScreen,
) : () -> Unit {
    override fun invoke() {
        logBackPress()
    }

    fun logBackPress() {
        Log.d("SDKNavHost", "addSdkScreenLocation(): ${navigator.name} -> onBackPressed")
    }
}
