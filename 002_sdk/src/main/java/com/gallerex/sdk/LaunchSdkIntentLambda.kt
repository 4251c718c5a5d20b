/*
 * Creates a new BaseSdkFlow, lets the caller fill it through configure, prepares it with the
 * client id and token from auth, then launches the resulting SDK intent through a Compose result
 * launcher.
 */
package com.gallerex.sdk

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import com.gallerex.sdk.common.data.BaseSdkFlow
import com.gallerex.sdk.common.data.ClientAuth

internal suspend fun LaunchSdkIntentLambda(
    auth: ClientAuth,
    launcher: ManagedActivityResultLauncher<Intent, *>,
    context: Context,
    configure: (BaseSdkFlow) -> Unit
) {
    val flow = BaseSdkFlow()
    configure(flow)
    val prepared = GalleRexSdk.prepareFlowForStart(flow, auth.clientId, auth.token)
    launcher.launch(GalleRexSdk.createSdkIntent(context, auth, prepared))
}
