/*
 * Back-press callback bound to one route. Invoking it only writes a debug log that names the
 * route's path.
 */
package com.gallerex.sdk.navigation

import android.util.Log

class ScreenBackPressHandler(
    val screen: Route,
) : () -> Unit {

    override fun invoke() {
        logBackPressed()
    }

    fun logBackPressed() {
        Log.d("SDKNavHost", "addSdkScreenLocation(): ${screen.route} -> onBackPressed")
    }
}
