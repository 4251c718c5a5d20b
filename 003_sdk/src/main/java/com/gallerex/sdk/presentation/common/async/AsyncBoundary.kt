/*
 * Shows a loading indicator only after a delay and, once it appears, keeps it up for a minimum
 * time before revealing content. A LaunchedEffect keyed on visible moves the shared
 * AsyncBoundaryState between phases, and the scaffold collects its flow to crossfade between a
 * blank box, the indicator and the content. The timers run in the remembered composition scope, so
 * they outlive restarts of the effect.
 */
package com.gallerex.sdk.presentation.common.async

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.gallerex.sdk.presentation.common.composable.LoadingIndicator
import kotlin.time.Duration.Companion.nanoseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
internal fun AsyncBoundary(
    visible: Boolean,
    modifier: Modifier = Modifier,
    timings: LoadingTimings = LoadingTimings.DEFAULT,
    content: @Composable () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // A new state, starting at ContentVisible, is built only when the scope or timings change.
    val state = remember(coroutineScope, timings) { AsyncBoundaryState(coroutineScope, timings) }

    LaunchedEffect(state, visible) {
        if (visible) {
            // Clears an earlier hide request so the minimum-time timer does not reveal content
            // while loading is under way again.
            state.hidePending = false
            // Repeated visible=true while the indicator is up or a show is pending returns here,
            // so the timers do not restart.
            if (state.mutableState.value == AsyncPhase.Showing || state.job?.isActive == true) return@LaunchedEffect

            // During the delay before the indicator appears, an empty box is shown rather than
            // stale content.
            state.mutableState.value = AsyncPhase.Hidden
            // Because this is launched in state.scope and not the effect's scope, a visible change
            // does not cancel it; the Hidden branch cancels it explicitly.
            state.job =
                state.scope.launch {
                    // The timings hold Duration's raw value (nanoseconds shifted left by one), not
                    // milliseconds.
                    delay((state.timings.delayBeforeShow shr 1).nanoseconds)
                    state.mutableState.value = AsyncPhase.Showing
                    state.minDelayElapsed = false
                    // The minimum display time counts from the moment Showing is set, and this job
                    // is never stored, so it is not cancelled.
                    state.scope.launch {
                        delay((state.timings.minDisplayTime shr 1).nanoseconds)
                        state.minDelayElapsed = true
                        // If content became ready partway through the minimum time, the Showing
                        // branch set hidePending, and content is revealed only here.
                        if (state.hidePending) {
                            state.hidePending = false
                            state.mutableState.value = AsyncPhase.ContentVisible
                        }
                    }
                }
        } else {
            when (state.mutableState.value) {
                AsyncPhase.Hidden -> {
                    // Loading finished before the delay ran out, so the indicator never appears.
                    state.job?.cancel()
                    state.job = null
                    state.mutableState.value = AsyncPhase.ContentVisible
                }
                AsyncPhase.Showing ->
                    if (state.minDelayElapsed) {
                        state.mutableState.value = AsyncPhase.ContentVisible
                    } else {
                        state.hidePending = true
                    }
                AsyncPhase.ContentVisible -> Unit
            }
        }
    }

    val currentState by state.state.collectAsState()
    AsyncBoundaryScaffold(currentState, modifier, content)
}

@Composable
private fun AsyncBoundaryScaffold(
    state: AsyncPhase,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    // Every phase change fades over 220 ms.
    Crossfade(
        targetState = state,
        modifier = modifier,
        animationSpec = tween(durationMillis = 220),
        label = "async_boundary",
    ) { resolvedState ->
        when (resolvedState) {
            AsyncPhase.Hidden -> Box(Modifier.fillMaxSize().testTag("async_boundary_hidden"))
            AsyncPhase.Showing -> LoadingIndicator()
            AsyncPhase.ContentVisible -> content()
        }
    }
}
