package com.gallerex.sdk.navigation

import android.util.Log

/**
 * Logs each back press on the screen shown for [navigationRoute].
 */
internal class BackPressedHandler(private val navigationRoute: NavigationRoute) : () -> Unit {
    /**
     * Only logs, so a back press on an SDK screen never pops the back stack.
     */
    override fun invoke() = logBackPressed()

    private fun logBackPressed() {
        Log.d("SDKNavHost", "addSdkScreenLocation(): ${navigationRoute.route} -> onBackPressed")
    }
}
