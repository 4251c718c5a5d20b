/*
 * Renders the proof-of-address entry screen as destination content, ignoring the back-stack entry
 * and emitting trace start and end events only while tracing is active; callers share the
 * companion's single instance.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressEntryScreen

class ComposeEntryContent : Function3<NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1754301186, changed, -1,
                "com.gallerex.sdk.navigation.ComposableSingletons\$SdkNavHostKt.lambda-34.<anonymous> (SdkNavHost.kt:169)"
            )
        }
        // The first argument is always null, so nothing from the back-stack entry reaches the
        // screen.
        ProofOfAddressEntryScreen.show(null, composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    companion object {
        @JvmField
        val instance = ComposeEntryContent()
    }
}
