/*
 * Composable wrapper that renders UserConsentContent for the captured ScreenState, which is fixed
 * when the wrapper is created.
 */
package com.gallerex.sdk.presentation.userconsent

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.ScreenState

class UserConsentModelLambda(private val model: ScreenState, private val changedFlags: Int) {

    @Composable
    operator fun invoke() {
        UserConsentContent(model)
    }
}
