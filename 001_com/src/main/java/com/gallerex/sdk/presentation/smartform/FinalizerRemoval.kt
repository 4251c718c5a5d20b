/*
 * Removes the callback held under its DocKey from the view model's pendingCallbacks, undoing a
 * FinalizerRegistration made with that same key.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.presentation.smartform.viewdata.DocKey
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class FinalizerRemoval(
    private val viewModel: SmartFormViewModel,
    private val path: DocKey
) : () -> Unit {
    override fun invoke() {
        viewModel.pendingCallbacks.remove(path)
    }
}
