/*
 * Navigation destination that shows VerificationCompleteView. The back stack entry is never read,
 * so no route arguments reach the view.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.complete.VerificationCompleteView

internal object CompleteScreenComposable {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") backStackEntry: NavBackStackEntry) {
        VerificationCompleteView()
    }
}
