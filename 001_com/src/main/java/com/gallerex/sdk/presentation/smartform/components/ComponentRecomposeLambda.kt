/*
 * Holds the arguments for one call of uploadPromptPlaceholder. When invoked with a composer, it
 * replays that call with the same content, modifier, text and enabled values and the stored
 * default flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ComponentRecomposeLambda(
    private val content: () -> Unit,
    private val modifier: Modifier,
    private val text: String,
    private val enabled: Boolean,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        // The incoming changed argument is not used. The stored changedFlags get their lowest bit
        // set by or 1 and then pass through updateChangedFlags.
        uploadPromptPlaceholder(
            content = content,
            modifier = modifier,
            text = text,
            enabled = enabled,
            composer = composer,
            changedFlags = updateChangedFlags(this.changedFlags or 1),
            defaultFlags = this.defaultFlags,
        )
    }
}
