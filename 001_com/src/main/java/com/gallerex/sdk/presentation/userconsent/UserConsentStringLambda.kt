/*
 * Composable wrapper that renders Default with a single captured string.
 */
package com.gallerex.sdk.presentation.userconsent

import androidx.compose.runtime.Composable

class UserConsentStringLambda(private val text: String, private val changedFlags: Int) {

    @Composable
    operator fun invoke() {
        Default(text)
    }
}
