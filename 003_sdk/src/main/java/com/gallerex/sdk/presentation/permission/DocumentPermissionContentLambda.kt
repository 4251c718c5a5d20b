/*
 * Stores a MediaRequirement, a continue action and a dismiss action, and when invoked as
 * composable content forwards all three to PermissionPrimerScreen.
 */
package com.gallerex.sdk.presentation.permission

import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.permission.MediaRequirement

/** Recomposes [PermissionPrimerScreen] with the captured arguments. */
private class DocumentPermissionContentLambda(
    private val permission: MediaRequirement,
    private val onContinue: PrimerAction,
    private val state: PrimerDismissAction,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The field named state, a PrimerDismissAction, is what the screen receives as skipButton.
        PermissionPrimerScreen(
            permission = permission,
            onContinue = onContinue,
            skipButton = state,
        )
    }
}
