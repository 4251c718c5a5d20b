/*
 * Returns the application context from AppContextProvider on every call.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.AppContextProvider

internal object ServiceProvider : () -> Any {
    override fun invoke() = AppContextProvider.getContext()
}
