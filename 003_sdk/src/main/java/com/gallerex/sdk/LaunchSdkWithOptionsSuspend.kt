/*
 * Launches the SDK activity with optional activity options. The context is fetched only when run
 * is called, an intent is built from it with the auth and theme, and the launcher starts it.
 */
package com.gallerex.sdk

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import com.gallerex.sdk.common.data.ClientAuth
import com.gallerex.sdk.presentation.theme.ResolvedDesignTokens

internal class LaunchSdkWithOptionsSuspend(
    private val launcher: ActivityResultLauncher<Intent>,
    private val contextProvider: () -> Context,
    private val auth: ClientAuth,
    private val theme: ResolvedDesignTokens,
    private val options: ActivityOptionsCompat?
) {
    fun run() {
        // The context is read at run time, not at construction, so a fragment only needs to be
        // attached by now.
        val context = contextProvider()
        val intent = GalleRexSdk.createSdkIntent(context, auth, theme)
        // A null options value means the launch uses no extra activity options.
        launcher.launch(intent, options)
    }
}
