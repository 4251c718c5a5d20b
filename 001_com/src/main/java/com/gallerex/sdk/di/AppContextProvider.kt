package com.gallerex.sdk.di

import com.gallerex.sdk.AppContextHolder
import com.gallerex.sdk.SdkInitializer

/**
 * Provides the context-backed value of [AppContextHolder] for platform-specific DI providers.
 */
internal val AppContextProvider: () -> Any = {
    // The initializer's context is read but not used; the holder supplies the value.
    SdkInitializer.appContext
    AppContextHolder.appContext
}
