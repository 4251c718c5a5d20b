/*
 * Launches the SDK screen through an activity result launcher, building the intent from the stored
 * client auth and resolved design tokens and applying the stored activity options.
 */
package com.gallerex.sdk

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat

import com.gallerex.sdk.common.data.ClientAuth
import com.gallerex.sdk.presentation.theme.ResolvedDesignTokens

internal class ActivityResultLaunchCoroutine(
    private val launcher: ActivityResultLauncher<Intent>,
    private val contextProvider: () -> Context,
    private val clientAuth: ClientAuth,
    private val sdkConfig: ResolvedDesignTokens,
    private val options: ActivityOptionsCompat
) {
    internal fun invokeSuspend() {
        // The context provider is called only here, so it yields whatever context it resolves at
        // launch time rather than when this object was built.
        launcher.launch(
            GalleRexSdk.createSdkIntent(
                contextProvider(),
                clientAuth,
                sdkConfig
            ),
            options
        )
    }
}
