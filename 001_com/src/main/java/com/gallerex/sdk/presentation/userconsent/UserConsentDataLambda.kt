/*
 * Composable wrapper that renders UserConsentText for the view data it was built with.
 */
package com.gallerex.sdk.presentation.userconsent

import androidx.compose.runtime.Composable

class UserConsentDataLambda(private val data: UserConsentViewData, private val changedFlags: Int) {

    @Composable
    operator fun invoke() {
        UserConsentText(data)
    }
}
