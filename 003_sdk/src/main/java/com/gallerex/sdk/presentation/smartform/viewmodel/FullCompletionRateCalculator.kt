package com.gallerex.sdk.presentation.smartform.viewmodel

/**
 * Progress measured up to the state's current question index, counting only the given field keys.
 */
class FullCompletionRateCalculator(
    private val state: SmartFormState2,
    private val fieldKeys: Set<String>,
    private val viewModel: SmartFormViewModel
) {
    fun calculate(): Float {
        return viewModel.progressCalculator.calculateProgressUpTo(
            state.sectionId,
            state.visibleQs,
            state.questionIndex,
            state.answers,
            state.uploads,
            fieldKeys
        )
    }
}
