/*
 * A stateless wrapper; every composable invocation draws SelfieVideoQualityCheckerView with no
 * arguments.
 */
package com.gallerex.sdk.presentation.video

import androidx.compose.runtime.Composable

/** Recomposes SelfieVideoQualityCheckerView. */
internal class VideoScreenRecomposeLambda {
    @Composable
    operator fun invoke() {
        SelfieVideoQualityCheckerView()
    }
}
