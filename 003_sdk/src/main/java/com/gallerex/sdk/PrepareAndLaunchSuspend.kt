/*
 * Configures a fresh flow and prepares it through GalleRexSdk on the caller's dispatcher to obtain
 * the resolved theme. It then switches to the main dispatcher and hands the launch to
 * LaunchSdkWithOptionsSuspend.
 */
package com.gallerex.sdk

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import com.gallerex.sdk.common.data.BaseSdkFlow
import com.gallerex.sdk.common.data.ClientAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PrepareAndLaunchSuspend(
    private val auth: ClientAuth,
    private val flowConfigurer: BaseSdkFlow.() -> Unit,
    private val launcher: ActivityResultLauncher<Intent>,
    private val contextProvider: () -> Context,
    private val options: ActivityOptionsCompat?
) {
    suspend fun run() {
        val flow = BaseSdkFlow().apply { flowConfigurer() }
        // Preparation runs in whatever context called run. SdkActivityResultLauncher calls it from
        // an IO scope, so this work stays off the main thread there.
        val theme = GalleRexSdk.prepareFlowForStart(
            flow,
            auth.token,
            auth.clientId
        )

        // Reading the context and launching the activity are done on the main thread, and only
        // after preparation has produced the theme.
        withContext(Dispatchers.Main) {
            LaunchSdkWithOptionsSuspend(
                launcher = launcher,
                contextProvider = contextProvider,
                auth = auth,
                theme = theme,
                options = options
            ).run()
        }
    }
}
