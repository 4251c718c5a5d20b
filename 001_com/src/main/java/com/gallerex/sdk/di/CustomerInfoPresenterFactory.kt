package com.gallerex.sdk.di

import com.gallerex.sdk.presentation.customerinfo.CustomerInfoStringResolver

/**
 * Factory for CustomerInfoStringResolver presenter.
 *
 * Hands AppContextProvider itself to the resolver.
 */
internal val CustomerInfoPresenterFactory: () -> Any = {
    CustomerInfoStringResolver(AppContextProvider)
}
