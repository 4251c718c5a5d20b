/*
 * Starts the captured result launcher whenever it receives a string.
 */
package com.gallerex.sdk.presentation.smartform.components

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

class LauncherLaunchAction(
    private val launcher: ManagedActivityResultLauncher<Unit, Uri?>
) : Function1<String, Unit> {
    /**
     * The input string is ignored; every call launches with Unit.
     */
    override fun invoke(input: String) {
        launcher.launch(Unit)
    }
}
