/*
 * Renders the user consent screen for its navigation destination; the back-stack entry is ignored,
 * hence the suppression.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.userconsent.UserConsentView

object SdkNavHostUserConsentEntry {
    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        UserConsentView()
    }
}
