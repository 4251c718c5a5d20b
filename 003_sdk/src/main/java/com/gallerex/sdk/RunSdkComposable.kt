package com.gallerex.sdk

import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.data.ClientAuth
import com.gallerex.sdk.common.data.Result

/**
 * Wraps the RunGalleRexSdk composable call so it can be invoked as a composable object.
 */
private class RunSdkComposable(
    private val sdk: GalleRexSdk,
    private val auth: ClientAuth,
    private val content: (Result?) -> Unit
) {
    @Composable
    operator fun invoke() {
        sdk.RunGalleRexSdk(auth, content)
    }
}
