/*
 * Forwards the auth and result handler to SetupAndRunGalleRexSdk, adapting the typed configurer to
 * its setup callback.
 */
package com.gallerex.sdk

import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.data.BaseSdkFlow
import com.gallerex.sdk.common.data.ClientAuth
import com.gallerex.sdk.common.data.Result

/**
 * Wraps SetupAndRunGalleRexSdk so that configuration and result handling travel together as one
 * composable.
 */
private class SetupSdkComposable(
    private val sdk: GalleRexSdk,
    private val auth: ClientAuth,
    private val content: BaseSdkFlow.() -> Unit,
    private val contentHandler: (Result?) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The setup callback's argument is cast to BaseSdkFlow before content is applied. Any
        // other type throws ClassCastException.
        sdk.SetupAndRunGalleRexSdk(
            auth,
            { (it as BaseSdkFlow).apply(content) },
            contentHandler
        )
    }
}
