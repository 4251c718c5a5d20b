/*
 * Returns StageNavigator.finished, read afresh on each call.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.navigation.StageNavigator

internal object NavigationGraphProvider : () -> Any {
    override fun invoke() = StageNavigator.finished
}
