/*
 * A composable callable object whose invocation renders MainImageAlt and nothing else.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable

class ScreenFooterOverlayLambda {
    @Composable
    operator fun invoke() {
        MainImageAlt()
    }
}
