package com.gallerex.sdk.presentation

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the activity's default view model creation extras.
 */
class ActivityCreationExtrasProvider(private val activity: MainSdkActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The cast only widens to ComponentActivity. The extras are read on each call, not cached.
        return (activity as ComponentActivity).defaultViewModelCreationExtras
    }
}
