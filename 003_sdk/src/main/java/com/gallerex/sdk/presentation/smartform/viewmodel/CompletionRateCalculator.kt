/*
 * Computes the completion progress of the state's section by passing its fields to the view
 * model's progress calculator, with each upload wrapped in a one-element list.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

internal class CompletionRateCalculator(
    private val state: SmartFormState2,
    private val fieldKeys: Set<String>,
    private val viewModel: SmartFormViewModel
) {
    fun calculate(): Float {
        // The wrapping turns the map of single byte arrays into the list-per-key shape that
        // sectionProgress takes.
        return viewModel.progressCalculator.sectionProgress(
            state.sectionId,
            state.visibleQs,
            state.answers,
            state.uploads.mapValues { listOf(it.value) },
            fieldKeys
        )
    }
}
