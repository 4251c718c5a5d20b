package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** A nav-graph entry's content as an object. */
interface ComposableLambda {
    /**
     * Called from composition with the back-stack entry that holds the route arguments.
     */
    @Composable
    fun invoke(navBackStackEntry: NavBackStackEntry)
}
