/*
 * Prepares the builder's flow with the client token and client id, then launches the SDK from the
 * main dispatcher.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.ClientAuth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FlowPreparationCoroutine(
    private val builder: GalleRexSdk.Builder,
    private val clientAuth: ClientAuth
) {
    internal suspend fun invokeSuspend() {
        val flow = GalleRexSdk.prepareFlowForStart(
            builder.sdkFlow, clientAuth.token, clientAuth.clientId
        )
        // The launch always runs on Dispatchers.Main, whatever context called invokeSuspend.
        withContext(Dispatchers.Main) {
            ContextLaunchCoroutine(builder, clientAuth, flow).invokeSuspend()
        }
    }
}
