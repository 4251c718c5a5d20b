/*
 * Callable object that sets consent given on StageNavigator when invoked.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.navigation.StageNavigator

object MarkNavigationReadyAction : () -> Unit {

    override fun invoke() {
        StageNavigator.setConsentGiven()
    }
}
