/*
 * Binds an SDK instance, client auth, a flow transform and a result callback so the
 * SetupAndRunGalleRexSdk composable can be invoked later as one object.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable

import com.gallerex.sdk.common.data.ClientAuth
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.common.data.SdkFlow

internal class SetupAndRunSdkContent(
    private val sdk: GalleRexSdk,
    private val clientAuth: ClientAuth,
    private val onFinished: (SdkFlow) -> SdkFlow,
    private val onResult: (Result?) -> Unit
) {
    @Composable
    internal operator fun invoke() {
        sdk.SetupAndRunGalleRexSdk(clientAuth, onFinished, onResult)
    }
}
