/*
 * Wraps EidUnavailableScreen as a no-argument composable lambda and gives that screen this
 * ResetActionHandler.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.runtime.Composable

internal class ResetActionScreenWrapper(
    private val resetAction: ResetActionHandler
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EidUnavailableScreen(resetAction)
    }
}
