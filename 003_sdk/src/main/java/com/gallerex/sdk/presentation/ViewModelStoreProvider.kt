/*
 * Returns the activity's view model store, read anew on each invocation.
 */
package com.gallerex.sdk.presentation

internal class ViewModelStoreProvider(private val activity: MainSdkActivity) : () -> Any {
    override fun invoke(): Any = activity.viewModelStore
}
