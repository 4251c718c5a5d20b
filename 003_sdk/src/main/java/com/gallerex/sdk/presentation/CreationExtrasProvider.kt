/*
 * Returns the activity's default view-model creation extras, read anew on each call.
 */
package com.gallerex.sdk.presentation

internal class CreationExtrasProvider(private val activity: MainSdkActivity) : () -> Any {
    override fun invoke(): Any = activity.defaultViewModelCreationExtras
}
