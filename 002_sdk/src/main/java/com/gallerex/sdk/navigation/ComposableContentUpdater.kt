package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags

// Re-runs the container with the same content when its scope recomposes
class ComposableContentUpdater(
    val content: ComposableLambda,
    val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        // Setting bit 1 forces the container to recompose instead of skipping with unchanged
        // inputs.
        ContentContainer.show(content, composer, updateChangedFlags(changed or 1))
    }
}
