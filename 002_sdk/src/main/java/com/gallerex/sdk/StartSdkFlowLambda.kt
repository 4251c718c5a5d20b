/*
 * Prepares the builder's BaseSdkFlow with the client id and token from auth, then starts it
 * through StartSdkFlowOnMainLambda on the main dispatcher.
 */
package com.gallerex.sdk

import com.gallerex.sdk.common.data.ClientAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StartSdkFlowLambda(builder: GalleRexSdk.Builder, auth: ClientAuth) {
    val prepared = GalleRexSdk.prepareFlowForStart(builder.baseSdkFlow, auth.clientId, auth.token)
    withContext(Dispatchers.Main) {
        StartSdkFlowOnMainLambda(builder, auth, prepared)
    }
}
