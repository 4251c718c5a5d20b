/*
 * Builds a flow from the configurer and prepares it through GalleRexSdk to get a theme. It then
 * launches the SDK intent through a Compose activity result launcher.
 */
package com.gallerex.sdk

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import android.content.Intent
import com.gallerex.sdk.common.data.BaseSdkFlow
import com.gallerex.sdk.common.data.ClientAuth

private class LaunchSdkFlowSuspend(
    private val auth: ClientAuth,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val flowConfigurer: BaseSdkFlow.() -> Unit
) {
    suspend fun run() {
        // The configurer runs against a fresh BaseSdkFlow, so no settings carry over between runs.
        val baseSdkFlow = BaseSdkFlow().apply { flowConfigurer() }
        val theme = GalleRexSdk.prepareFlowForStart(
            baseSdkFlow,
            auth.clientId,
            auth.token
        )

        // The launch waits until preparation has finished. No dispatcher switch is made here, so
        // the caller's coroutine context decides the thread.
        launcher.launch(GalleRexSdk.createSdkIntent(context, auth, theme))
    }
}
