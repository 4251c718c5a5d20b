/*
 * Launches the SDK intent through the launcher and context provider held by the builder, with no
 * activity options.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.ClientAuth
import com.gallerex.sdk.presentation.theme.ResolvedDesignTokens

internal class ContextLaunchCoroutine(
    private val builder: GalleRexSdk.Builder,
    private val clientAuth: ClientAuth,
    private val sdkConfig: ResolvedDesignTokens
) {
    internal fun invokeSuspend() {
        // Both builder members are read when this runs, not when the object is constructed.
        builder.launcher.launch(
            builder.launchContextProvider().let {
                GalleRexSdk.createSdkIntent(
                    it,
                    clientAuth,
                    sdkConfig
                )
            }
        )
    }
}
