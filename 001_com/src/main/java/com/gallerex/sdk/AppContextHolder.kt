/*
 * Exposes the SDK's application Context by reading SdkInitializer.appContext on every access.
 */
package com.gallerex.sdk

import android.content.Context

object AppContextHolder {
    val appContext: Context
        get() = SdkInitializer.appContext
}
