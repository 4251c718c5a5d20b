/*
 * Composable wrapper that renders Custom with the captured title and message, in that order.
 */
package com.gallerex.sdk.presentation.userconsent

import androidx.compose.runtime.Composable

class UserConsentTitledLambda(
    private val title: String, private val message: String, private val changedFlags: Int
) {

    @Composable
    operator fun invoke() {
        Custom(title, message)
    }
}
