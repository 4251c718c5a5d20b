/*
 * Feeds the state's sections, mask, indices, answers, uploads and selected ids to the progress
 * calculator, using the view model's visibility check.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

private suspend fun SmartFormViewModel.updateProgress(state: SmartFormState, selectedIds: Set<String>): Float =
    progressCalculator.calculateFormProgress(
        sections = state.sectionsList,
        visibleSectionsMask = state.visibleSectionsMask,
        currentIndex = state.currentIndex,
        lastIndex = state.lastIndex,
        answers = state.answers,
        uploads = state.uploads,
        selectedOptionIds = selectedIds,
        isQuestionVisible = QuestionVisibilityMapper@{ q -> invoke(q) }
    )
