/*
 * Lays out composable items in one top-aligned column on the SDK background colour, optionally
 * fading them in one by one. When screen animations are enabled, a saved per-item visibility list
 * drives an AnimatedVisibility for each item. A launched effect fills that list and then marks the
 * first reveal as done, so fading columns skip the animation afterwards.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.gallerex.sdk.presentation.theme.getLocalSdkBehavior
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

@Composable
fun AnimatedColumn(
    modifier: Modifier = Modifier,
    delayMillis: Long = 100,
    content: List<@Composable () -> Unit>,
    key: Any = content.size,      // resets the animation when the list size or key changes
    selected: Boolean? = null,
    fading: Boolean = false,
) {
    val behavior = MaterialTheme.getLocalSdkBehavior()
    if(behavior.screenAnimationsEnabled) {
        var visibleItemFirstTime by rememberSaveable { mutableStateOf(false) }
        // Only a non-empty list is animated, and with fading set only before the first reveal. The
        // flag starts false, the effect sets it true, and the next recomposition takes the plain
        // column; because the flag is saved, this also holds after recreation.
        var showAnimation = content.isNotEmpty() && (!fading || !visibleItemFirstTime)
        if (!showAnimation) {
            Column(
                modifier = modifier.background(MaterialTheme.getLocalSdkColors().background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                content.forEach { item -> item() }
            }
        } else {
            // per-item visibility, kept across animation runs
            var visibleStates by rememberSaveable(key, showAnimation) {
                // A new key or showAnimation value discards the list and starts again from all
                // items hidden.
                mutableStateOf(List(content.size) { false })
            }

            LaunchedEffect(key, delayMillis) {
                // The returned list replaces the saved one before the first-reveal flag is set.
                visibleStates = showItemsSequentially(content, delayMillis, visibleList = visibleStates, visibleFirstTime = visibleItemFirstTime)
                visibleItemFirstTime = true
            }
            Column(
                modifier = modifier.background(MaterialTheme.getLocalSdkColors().background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                content.forEachIndexed { idx, item ->
                    androidx.compose.runtime.key(key, idx) {
                        // An index beyond the visibility list reads as hidden, so with a custom
                        // key, items appended without a key change stay invisible until the list
                        // is rebuilt.
                        AnimatedVisibility(
                            visible = visibleStates.getOrNull(idx) == true,
                            enter = fadeIn(tween(300, easing = FastOutSlowInEasing))
                        ) {
                            item()
                        }
                    }
                }
            }
        }
    } else {
        // Without screen animations, all items are composed at once with the same column styling.
        Column(
            modifier = modifier.background(MaterialTheme.getLocalSdkColors().background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content.forEachIndexed { idx, item ->
                item()
            }
        }
    }
}
