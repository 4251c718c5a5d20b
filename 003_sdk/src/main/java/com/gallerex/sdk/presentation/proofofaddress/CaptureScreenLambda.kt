/*
 * A composable callable object whose invocation renders InfoSection and nothing else.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable

class CaptureScreenLambda {
    @Composable
    operator fun invoke() {
        InfoSection()
    }
}
