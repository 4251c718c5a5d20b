package com.gallerex.sdk.presentation.smartform.submit

import com.gallerex.sdk.domain.usecase.groupedusecases.SmartFormUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Submit controller.
 *
 * Owns the submit state and the reusable evaluator used at submit-time.
 */
internal class SubmitController(
    val scope: CoroutineScope,
    val smartFormUseCases: SmartFormUseCases
) {
    /**
     * Built once per controller and reused at each submit, not rebuilt per call.
     */
    val evaluator: ConditionFilter = ConditionFilter(
        evaluateConditionUseCase = smartFormUseCases.evaluateConditionUseCase
    )
    /**
     * Initial only before the first submit. A successful submit returns it to Idle, not Initial.
     */
    val submitState: MutableStateFlow<SubmitState> = MutableStateFlow(SubmitState.Initial)
}
