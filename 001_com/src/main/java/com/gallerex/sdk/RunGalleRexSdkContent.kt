package com.gallerex.sdk

import androidx.compose.runtime.Composable

import com.gallerex.sdk.common.data.ClientAuth
import com.gallerex.sdk.common.data.Result

/**
 * Wraps the RunGalleRexSdk composable call so it can be passed around as an object bound to one
 * sdk, auth and result callback.
 */
internal class RunGalleRexSdkContent(
    private val sdk: GalleRexSdk,
    private val clientAuth: ClientAuth,
    private val onResult: (Result?) -> Unit
) {
    @Composable
    internal operator fun invoke() {
        sdk.RunGalleRexSdk(clientAuth, onResult)
    }
}
