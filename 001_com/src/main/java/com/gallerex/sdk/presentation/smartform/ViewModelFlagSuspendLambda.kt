/*
 * Suspend block that makes the same syncDocumentRequirement call as ViewModelActionSuspendLambda.
 * It passes its enabled flag as hasBackSide for its path and ignores the scope.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel
import kotlinx.coroutines.CoroutineScope

internal class ViewModelFlagSuspendLambda(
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
