/*
 * Restart callback that Compose calls with a Composer to run the camera view's main image again.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs PermissionMainImage when its recompose scope restarts.
class CameraViewFooterRecomposeLambda(private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Sets bit 0 of the saved flags, Compose's force bit, before passing them on.
        PermissionMainImage(composer, updateChangedFlags(changed or 1))
    }
}
