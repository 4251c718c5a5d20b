/*
 * Computes section progress like CompletionRateCalculator, but also passes the state's
 * questionIndex, calling sectionProgressUpTo instead of sectionProgress.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

internal class FullCompletionRateCalculator(
    private val state: SmartFormState2,
    private val fieldKeys: Set<String>,
    private val viewModel: SmartFormViewModel
) {
    fun calculate(): Float {
        // As in CompletionRateCalculator, each upload becomes a one-element list to match the
        // expected map shape.
        return viewModel.progressCalculator.sectionProgressUpTo(
            state.sectionId,
            state.visibleQs,
            state.questionIndex,
            state.answers,
            state.uploads.mapValues { listOf(it.value) },
            fieldKeys
        )
    }
}
