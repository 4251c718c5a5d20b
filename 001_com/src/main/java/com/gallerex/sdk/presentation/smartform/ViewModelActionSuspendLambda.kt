/*
 * Suspend block that syncs the view model's document requirement for its path, passing the enabled
 * flag as hasBackSide. The coroutine scope it receives is ignored.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel
import kotlinx.coroutines.CoroutineScope

internal class ViewModelActionSuspendLambda(
    private val viewModel: SmartFormViewModel,
    private val path: String,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.syncDocumentRequirement(
            path = path,
            hasBackSide = enabled
        )
    }
}
