/*
 * Computes one section's progress by passing the section id, visible questions, answers and
 * uploads from a ProgressInputs, with touchedFields as skipped, to the view model's
 * progressCalculator.sectionProgress.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

internal class SectionProgressLambda(
    private val viewModel: SmartFormViewModel
) {
    suspend operator fun invoke(
        sectionState: ProgressInputs,
        touchedFields: Set<String>
    ): Float = viewModel.progressCalculator.sectionProgress(
        sectionId = sectionState.sectionId,
        visibleQuestions = sectionState.visibleQs,
        answers = sectionState.answers,
        uploads = sectionState.uploads,
        skipped = touchedFields
    )
}
