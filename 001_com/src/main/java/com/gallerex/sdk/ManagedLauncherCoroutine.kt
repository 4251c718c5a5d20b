/*
 * Builds a fresh flow, lets the caller configure it, prepares it with the client token and client
 * id, then launches the SDK intent through a Compose-managed launcher.
 */
package com.gallerex.sdk

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher

import com.gallerex.sdk.common.data.BaseSdkFlow
import com.gallerex.sdk.common.data.ClientAuth

internal class ManagedLauncherCoroutine(
    private val clientAuth: ClientAuth,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val onFlowConfigured: BaseSdkFlow.() -> Unit
) {
    internal suspend fun invokeSuspend() {
        // A new BaseSdkFlow is made on each call, so no settings carry over between launches.
        val flow = BaseSdkFlow().also { sdkFlow ->
            onFlowConfigured(sdkFlow)
        }
        val sdkConfig = GalleRexSdk.prepareFlowForStart(
            flow,
            clientAuth.token,
            clientAuth.clientId
        )
        // No dispatcher switch happens here, so the launch runs in the caller's coroutine context.
        launcher.launch(GalleRexSdk.createSdkIntent(context, clientAuth, sdkConfig))
    }
}
