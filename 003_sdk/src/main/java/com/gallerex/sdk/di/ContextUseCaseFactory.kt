/*
 * Hands out the application Context returned by AppContextProvider.provideContext each time
 * instance is invoked.
 */
package com.gallerex.sdk.di

import android.content.Context
import com.gallerex.sdk.AppContextProvider
import com.gallerex.sdk.SdkInitializer

/**
 * Provides the application [Context] through [AppContextProvider].
 */
object ContextUseCaseFactory {

    val instance: () -> Context = {
        val context = SdkInitializer.appContext
        AppContextProvider.provideContext()
    }
}
