/*
 * Creates and configures a new BaseSdkFlow and prepares it with the client id and token from auth.
 * It then hands the launch, with the cancel callback and activity options, to
 * LaunchSdkResultOnMainLambda.
 */
package com.gallerex.sdk

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import com.gallerex.sdk.common.data.BaseSdkFlow
import com.gallerex.sdk.common.data.ClientAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LaunchSdkWithOptionsLambda(
    auth: ClientAuth,
    configure: (BaseSdkFlow) -> Unit,
    launcher: ActivityResultLauncher<Intent>,
    onCancel: () -> Unit,
    options: ActivityOptionsCompat
) {
    val flow = BaseSdkFlow()
    configure(flow)
    val prepared = GalleRexSdk.prepareFlowForStart(flow, auth.clientId, auth.token)
    // Preparation runs on the caller's dispatcher, and only the launch step is moved onto the main
    // dispatcher.
    withContext(Dispatchers.Main) {
        LaunchSdkResultOnMainLambda(launcher, onCancel, auth, prepared, options)
    }
}
