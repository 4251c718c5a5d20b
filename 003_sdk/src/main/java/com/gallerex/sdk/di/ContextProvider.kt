/*
 * Returns AppContextProvider's context, whether invoked as a function or through
 * getApplicationContext.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.AppContextProvider

/**
 * Supplies the application context.
 */
object ContextProvider : () -> Any {
    override fun invoke() = AppContextProvider.getContext()

    fun getApplicationContext() = invoke()
}
