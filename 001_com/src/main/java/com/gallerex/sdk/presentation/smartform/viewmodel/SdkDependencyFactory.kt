/*
 * Supplies the application Context as a function object that reads SdkInitializer.appContext and
 * then returns AppContextHolder's context.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import android.content.Context
import com.gallerex.sdk.AppContextHolder
import com.gallerex.sdk.SdkInitializer

internal object SdkDependencyFactory : () -> Context {
    override fun invoke(): Context {
        SdkInitializer.appContext
        return AppContextHolder.appContext
    }
}
