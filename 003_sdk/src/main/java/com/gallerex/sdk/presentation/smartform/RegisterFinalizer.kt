/*
 * Registers a given finalizer with the view model under a fixed path; UnregisterFinalizer removes
 * it by the same path.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

class RegisterFinalizer(
    private val viewModel: SmartFormViewModel,
    private val path: String,
) : (() -> Unit) -> Unit {
    override fun invoke(finalizer: () -> Unit) {
        viewModel.registerFinalizer(path, finalizer)
    }
}
