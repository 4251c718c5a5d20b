/*
 * Keeps one shared composable lambda wrapping AccessRestrictedScreenContent, created once with a
 * fixed key and tracking off, then cast to a plain Composer function.
 */
package com.gallerex.sdk.presentation.accessrestriction

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsAccessRestrictedScreenKt {
    @Suppress("UNCHECKED_CAST")
    internal val lambda1: (Composer, Int) -> Unit =
        composableLambdaInstance(142420217, false, AccessRestrictedScreenContent) as (Composer, Int) -> Unit
}
