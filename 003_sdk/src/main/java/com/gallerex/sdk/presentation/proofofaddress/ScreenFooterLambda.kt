/*
 * A composable callable object whose invocation renders MainImage and nothing else.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable

class ScreenFooterLambda {
    @Composable
    operator fun invoke() {
        MainImage()
    }
}
