/*
 * Suspending callable that, once invoked, moves the held alpha animatable to its full value of 1.
 */
package com.gallerex.sdk.presentation.common.camera

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

class AlphaRampAnimationAlt(
    private val alpha: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Linear 2000 ms tween, so starting from 0 the value reaches 0.5 after one second.
        alpha.animateTo(1f, tween(2000, easing = LinearEasing))
    }
}
