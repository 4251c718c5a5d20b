/*
 * Prepares the builder's already configured sdkFlow to obtain a theme. It then delegates the
 * launch to LaunchSdkSuspend on the main dispatcher, passing the same builder and auth.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.ClientAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class PrepareFlowSuspend(
    private val builder: GalleRexSdk.Builder,
    private val auth: ClientAuth
) {
    suspend fun run() {
        val theme = GalleRexSdk.prepareFlowForStart(
            builder.sdkFlow,
            auth.token,
            auth.clientId
        )

        // LaunchSdkSuspend reads the builder's context provider and launcher, so it runs on the
        // main thread.
        withContext(Dispatchers.Main) {
            LaunchSdkSuspend(
                builder = builder,
                auth = auth,
                theme = theme
            ).run()
        }
    }
}
