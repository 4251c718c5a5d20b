/*
 * Creates a SubmitController bound to the given coroutine scope, reading the smart form use cases
 * from UseCaseProvider on each call.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.presentation.smartform.submit.SubmitController
import kotlinx.coroutines.CoroutineScope

internal object SubmitViewModelFactory : (CoroutineScope) -> SubmitController {
    override fun invoke(scope: CoroutineScope): SubmitController =
        SubmitController(scope, UseCaseProvider.smartFormUseCases.value)
}
