package com.gallerex.sdk

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import com.gallerex.sdk.common.data.BaseSdkFlow
import com.gallerex.sdk.common.data.ClientAuth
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
    callback: (BaseSdkFlow) -> Unit,
    launcher: ActivityResultLauncher<ClientAuth>,
    block: () -> Unit,
    options: ActivityOptionsCompat?
) {
    // The flow is created here and handed to the callback before preparation, so every setting the
    // callback makes is already in place when prepareFlowForStart reads it.
    val flow = BaseSdkFlow()
    callback(flow)

    val theme = GalleRexSdk.prepareFlowForStart(flow, clientAuth.clientId, clientAuth.token)

    // Switch to main thread for launching UI
    withContext(Dispatchers.Main) {
        // The launcher receives the original clientAuth; the prepared theme is not passed on.
        launcher.launch(clientAuth, options)
    }
}
