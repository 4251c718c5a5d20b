/*
 * Suspending callable that animates the held float animatable up to 1 when invoked.
 */
package com.gallerex.sdk.presentation.common.camera

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

class AlphaRampAnimation(
    private val alphaAnimatable: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for a linear 2000 ms tween, so starting from 0.4 the value climbs 0.3 per
        // second.
        alphaAnimatable.animateTo(1f, tween(2000, easing = LinearEasing))
    }
}
