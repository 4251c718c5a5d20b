/*
 * Navigation destination content that shows UserConsentView, reading nothing from the back-stack
 * entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.userconsent.UserConsentView

val UserConsentScreenComposable: @Composable (NavBackStackEntry) -> Unit = {
    UserConsentView()
}
