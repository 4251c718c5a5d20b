package com.gallerex.sdk

import android.content.Context

/** The application context captured by [SdkInitializer], under the names callers use. */
object AppContextProvider {
    /**
     * Every accessor here and both top-level ones return the same SdkInitializer.appContext, so
     * the names can be used interchangeably.
     */
    fun context(): Context = SdkInitializer.appContext
    fun appContext(): Context = context()
    fun applicationContext(): Context = context()
    fun get(): Context = context()
    fun getContext(): Context = context()
    fun provideContext(): Context = context()
}

/** Application context of the host app. */
val appContext: Context get() = SdkInitializer.appContext

fun sdkContext(): Context = SdkInitializer.appContext
