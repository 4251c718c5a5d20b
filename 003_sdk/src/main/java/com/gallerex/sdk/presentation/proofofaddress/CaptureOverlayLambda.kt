/*
 * A composable callable object whose invocation renders InfoSectionAlt and nothing else.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable

class CaptureOverlayLambda {
    @Composable
    operator fun invoke() {
        InfoSectionAlt()
    }
}
