/*
 * Removes the finalizer stored under the fixed path from the view model's finalizer callbacks,
 * undoing RegisterFinalizer.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

class UnregisterFinalizer(
    private val viewModel: SmartFormViewModel,
    private val path: String,
) : () -> Unit {
    override fun invoke() {
        viewModel.finalizerCallbacks.remove(path)
    }
}
