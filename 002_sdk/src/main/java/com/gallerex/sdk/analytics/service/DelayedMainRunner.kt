/*
 * Runs an action on the main thread after a delay in milliseconds, creating a new main-Looper
 * Handler for each call.
 */
package com.gallerex.sdk.analytics.service

import android.os.Handler
import android.os.Looper

object DelayedMainRunner {
    fun postDelayedOnMain(delay: Long, action: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({ runAction(action) }, delay)
    }

    private fun runAction(action: () -> Unit) {
        action()
    }
}
