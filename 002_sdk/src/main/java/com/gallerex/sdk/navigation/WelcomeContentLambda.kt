/*
 * Destination body that ignores its back stack entry and calls WelcomeContent with null.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.welcome.WelcomeContent

val welcomeContentLambda: @Composable (NavBackStackEntry) -> Unit = {
    WelcomeContent(null)
}
