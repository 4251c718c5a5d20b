/*
 * Lets the composer re-run NavigationContent for recomposition with the stored composable lambda
 * and its saved change flags.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags

/**
 * Recomposes [NavigationContent] with the stored [lambda] and changed [flags].
 * */
class ComposableRecomposeLambda(
    val lambda: ComposableLambda, val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The stored flags have their lowest bit set before going through updateChangedFlags.
        NavigationContent(lambda, composer, updateChangedFlags(flags or 1))
    }
}
