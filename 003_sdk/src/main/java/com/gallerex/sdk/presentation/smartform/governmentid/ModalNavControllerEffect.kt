/*
 * Supplies the DisposableEffect body that switches navigation to the modal's controller. The
 * active flag guards setup so later invocations skip it, and the returned ClearableEffect receives
 * the same navState.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavHostController
import com.gallerex.sdk.data.local.repository.BitmapCache
import com.gallerex.sdk.data.local.repository.ResultRepositoryImpl

class ModalNavControllerEffect(
    val navState: GovIdSessionResetter,
    val modalNavController: NavHostController,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // On first activation: remember the current controller, switch to the
        // modal one, start a fresh capture batch and suppress analytics.
        if (!navState.active) {
            navState.active = true
            // This is captured before setNavController, so the saved controller is the outer one
            // and not the modal one.
            navState.navController = navState.captureCurrentNavController()
            navState.setNavController(modalNavController)
            (navState.resultRepository as ResultRepositoryImpl).pendingBatch = BitmapCache()
            navState.setAnalyticsSuppressed(true)
        }

        return ClearableEffect(navState)
    }
}
