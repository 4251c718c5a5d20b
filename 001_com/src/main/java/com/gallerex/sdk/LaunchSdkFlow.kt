package com.gallerex.sdk

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import com.gallerex.sdk.common.data.BaseSdkFlow
import com.gallerex.sdk.common.data.ClientAuth
import com.gallerex.sdk.common.data.SdkFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Creates and configures a new SDK flow, prepares it for start and then launches the hosted UI
 * on the main thread.
 *
 * @param clientAuth The client ID and token used to prepare the flow.
 * @param callback Configures the newly created flow.
 * @param launcher The underlying launcher for the hosted UI.
 * @param options Preferences for the launch transition, if any.
 */
internal suspend fun launchSdkFlow(
    clientAuth: ClientAuth,
    callback: (SdkFlow) -> SdkFlow,
    launcher: ActivityResultLauncher<Intent>,
    block: () -> Context,
    options: ActivityOptionsCompat?
) {
    // The flow is created here and handed to the callback before preparation, so every setting the
    // callback makes is already in place when prepareFlowForStart reads it.
    val flow = callback(BaseSdkFlow()) as BaseSdkFlow

    val theme = GalleRexSdk.prepareFlowForStart(flow, clientAuth.token, clientAuth.clientId)

    // Switch to main thread for launching UI
    withContext(Dispatchers.Main) {
        launcher.launch(GalleRexSdk.createSdkIntent(block(), clientAuth, theme), options)
    }
}
