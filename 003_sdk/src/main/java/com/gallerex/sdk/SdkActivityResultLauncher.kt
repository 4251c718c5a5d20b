/*
 * Adapts an Intent-based result launcher into one that takes ClientAuth. On launch, a background
 * coroutine builds and prepares the flow, then launches the SDK on the main thread through
 * PrepareAndLaunchSuspend. Unregistering is forwarded to the wrapped launcher.
 */
package com.gallerex.sdk

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import com.gallerex.sdk.common.data.BaseSdkFlow
import com.gallerex.sdk.common.data.ClientAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SdkActivityResultLauncher(
    private val flowConfigurer: BaseSdkFlow.() -> Unit,
    private val launcher: ActivityResultLauncher<Intent>,
    private val contextProvider: () -> Context
) : ActivityResultLauncher<ClientAuth>() {

    override fun unregister() {
        launcher.unregister()
    }

    /**
     * Each read of this property returns a new SdkResultContract instance.
     */
    override val contract: ActivityResultContract<ClientAuth, *> get() {
        return GalleRexSdk.SdkResultContract()
    }

    override fun launch(input: ClientAuth, options: ActivityOptionsCompat?) {
        // Each call creates its own IO scope and returns at once. Preparation and the actual
        // activity launch happen later on that coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            PrepareAndLaunchSuspend(
                auth = input,
                flowConfigurer = flowConfigurer,
                launcher = launcher,
                contextProvider = contextProvider,
                options = options
            ).run()
        }
    }
}
