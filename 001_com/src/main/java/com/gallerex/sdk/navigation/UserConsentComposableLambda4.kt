/*
 * Destination body that shows the dialog for declining user consent and ignores the back stack
 * entry passed in.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.userconsent.DoNotAcceptUserConsentDialogView

object UserConsentComposableLambda4 : ComposableLambda {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        DoNotAcceptUserConsentDialogView()
    }
}
