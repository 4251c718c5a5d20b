/*
 * Adapts a ClientAuth-input launcher onto an Intent-based delegate. launch starts a coroutine on
 * the IO dispatcher that runs launchSdkFlow with the stored callback, delegate and context
 * supplier, so flow preparation happens off the caller's thread while the Intent launch itself
 * switches to Main. Unregistering passes straight to the delegate.
 */
package com.gallerex.sdk

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import com.gallerex.sdk.common.data.SdkFlow
import com.gallerex.sdk.common.data.ClientAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SdkFlowLauncher(
    private val callback: (SdkFlow) -> SdkFlow,
    private val delegate: ActivityResultLauncher<Intent>,
    private val block: () -> Context
) : ActivityResultLauncher<ClientAuth>() {

    override fun launch(input: ClientAuth, options: ActivityOptionsCompat?) {
        // launch returns at once, before the flow is prepared or the UI is launched.
        CoroutineScope(Dispatchers.IO).launch {
            launchSdkFlow(input, callback, delegate, block, options)
        }
    }

    override fun unregister() {
        delegate.unregister()
    }

    /**
     * A new contract object is built on each read.
     */
    override val contract: ActivityResultContract<ClientAuth, *>
        get() = GalleRexSdk.SdkResultContract()
}
