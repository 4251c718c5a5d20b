/*
 * Navigation destination content that ignores its back-stack entry and always shows the
 * access-restricted screen.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.accessrestriction.AccessRestrictedScreen

val AccessRestrictionComposable: @Composable (NavBackStackEntry) -> Unit = {
    AccessRestrictedScreen()
}
