/*
 * Builds the SDK intent from the builder's context provider, the auth and the resolved theme, then
 * fires it through the builder's launcher.
 */
package com.gallerex.sdk

import android.content.Context
import com.gallerex.sdk.common.data.ClientAuth
import com.gallerex.sdk.presentation.theme.ResolvedDesignTokens

internal class LaunchSdkSuspend(
    private val builder: GalleRexSdk.Builder,
    private val auth: ClientAuth,
    private val theme: ResolvedDesignTokens
) {
    fun run() {
        // The provider returns Any, so this cast throws ClassCastException if it yields a
        // non-Context.
        val context = builder.launchContextProvider() as Context
        val intent = GalleRexSdk.createSdkIntent(context, auth, theme)
        builder.launcher.launch(intent)
    }
}
