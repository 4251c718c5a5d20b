/*
 * Stores a callback in the view model's pendingCallbacks under a DocKey, so FinalizerRemoval can
 * later drop it by the same key.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.presentation.smartform.viewdata.DocKey
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class FinalizerRegistration(
    private val viewModel: SmartFormViewModel,
    private val path: DocKey
) : (() -> Unit) -> Unit {
    override fun invoke(finalizer: () -> Unit) {
        // Assigning by key replaces any callback already held for this path, so at most one is
        // kept per key.
        viewModel.pendingCallbacks[path] = finalizer
    }
}
