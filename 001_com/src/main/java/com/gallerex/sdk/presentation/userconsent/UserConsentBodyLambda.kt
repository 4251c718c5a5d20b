/*
 * Composable wrapper that renders Default with the text captured at construction.
 */
package com.gallerex.sdk.presentation.userconsent

import androidx.compose.runtime.Composable

class UserConsentBodyLambda(private val text: String, private val changedFlags: Int) {

    @Composable
    operator fun invoke() {
        Default(text)
    }
}
