/*
 * Coroutine body that, when launched, calls the view model's setValidationError with the stored
 * path and boolean flag.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

import kotlinx.coroutines.CoroutineScope

internal class ToggleFlagSuspendLambda(
    private val viewModel: SmartFormViewModel,
    private val path: String,
    private val flag: Boolean
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.setValidationError(path, flag)
  }
}
