/*
 * Creates a CustomerInfoLabelProvider, passing the ServiceProvider function object itself rather
 * than a context value.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.presentation.customerinfo.CustomerInfoLabelProvider

internal object CustomerInfoViewModelFactory : () -> Any {
    override fun invoke() = CustomerInfoLabelProvider(ServiceProvider)
}
