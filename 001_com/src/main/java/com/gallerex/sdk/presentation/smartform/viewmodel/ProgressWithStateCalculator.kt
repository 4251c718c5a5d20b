package com.gallerex.sdk.presentation.smartform.viewmodel

internal class ProgressWithStateCalculator(
    private val viewModel: SmartFormViewModel
) {
    /**
     * The section index is passed as activeSectionIndex, and a fresh visibility predicate is built
     * on every call.
     */
    suspend operator fun invoke(
        state: GlobalProgressInputs,
        touchedFields: Set<String>
    ): Float = viewModel.progressCalculator.overallProgress(
        sections = state.sectionsList,
        visibleSectionsMask = state.visibleSectionsMask,
        activeSectionIndex = state.currentSectionIdx,
        currentQuestionIndex = state.currentQuestionIdx,
        answers = state.answers,
        uploads = state.uploads.mapValues { listOf(it.value) },
        skipped = touchedFields,
        evaluateQuestionVisibility = QuestionVisibilityPredicate(viewModel)
    )
}
