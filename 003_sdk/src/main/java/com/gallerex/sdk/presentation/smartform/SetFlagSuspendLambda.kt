/*
 * Coroutine body that, when launched, passes the stored path and boolean to the view model's
 * syncDocumentRequirement.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

import kotlinx.coroutines.CoroutineScope

internal class SetFlagSuspendLambda(
    private val viewModel: SmartFormViewModel,
    private val path: String,
    private val flag: Boolean
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.syncDocumentRequirement(path, flag)
  }
}
