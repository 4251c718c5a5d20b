package com.gallerex.sdk.presentation

/** Provides [com.gallerex.sdk.presentation.SessionViewModel] with the activity's default ViewModel factory. */
internal class ViewModelFactoryProvider(private val activity: MainSdkActivity) : () -> Any {
    /**
     * Returned as Any; callers must cast it back to the factory type.
     */
    override fun invoke(): Any = activity.defaultViewModelProviderFactory
}
