/*
 * Handles the back action of the smart form: it either steps back one question inside the section,
 * or moves to the most recent completed earlier section and clears the skipped flags of the
 * current section's visible questions, or else leaves the screen. Every navigation change is
 * written into the view model's navigation state and then saved.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.data.remote.model.response.SmartFormSection
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.smartform.viewmodel.DocumentKeySelector
import com.gallerex.sdk.presentation.smartform.viewmodel.ExcludedEntryFilter
import com.gallerex.sdk.presentation.smartform.viewmodel.PairFirstMapper
import com.gallerex.sdk.presentation.smartform.viewmodel.QualifiedKeyMapper
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel
import kotlin.ranges.coerceAtLeast

class GoBackAction(
    private val viewModel: SmartFormViewModel
) : () -> Unit {
    override fun invoke() {
        // Without an earlier question or a previous section, this falls through to leaving the screen entirely.
        if (viewModel.currentQuestionIndex.value > 0 || viewModel.hasPreviousSection()) {
            with(viewModel) {
                if (currentQuestionIndex.value > 0) {
                    // Within a section, back only decrements the step index before calling
                    // skipQuestion and saving.
                    navigationState.stepIndex.value--
                    skipQuestion()
                    saveNavigationState()
                } else if (viewModel.hasPreviousSection()) {
                    if (viewModel.currentQuestionIndex.value > 0) {
                        navigationState.stepIndex.value--
                    } else {
                        // Picks the highest completed section index below the current one; for
                        // example, completed [true, false, true, false] at section 3 gives 2, and
                        // finding none gives null, which leaves navigation unchanged.
                        val previousSectionIndex = viewModel.sectionCompleted.value
                            .withIndex()
                            .filter { it.value }
                            .findLast { it.index < viewModel.currentSectionIndex.value }?.index

                        if (previousSectionIndex != null) {
                            // Progress is set to the section index itself, converted to a float.
                            navigationState.progress.value = previousSectionIndex.toFloat()
                            navigationState.currentSection.value = previousSectionIndex
                            val section =
                                viewModel.sections.value.getOrNull(previousSectionIndex) as SmartFormSection?
                            if (section != null) {
                                // Lands on that section's last visible question: 4 visible
                                // questions give step 3, and 0 visible questions are clamped to
                                // step 0 rather than -1.
                                navigationState.stepIndex.value =
                                    (section.questions.count { viewModel.evaluateVisibilityConditions(it.constraint) } - 1)
                                        .coerceAtLeast(0)
                            } else {
                                navigationState.stepIndex.value = 0
                            }
                        }
                    }

                    // Reads whichever section currentSectionIndex now reports, and this runs even
                    // when no earlier completed section was found.
                    val currentSection =
                        sectionsFlow.value.getOrNull(viewModel.currentSectionIndex.value) as SmartFormSection?
                    if (currentSection != null) {
                        val visibleQuestions =
                            currentSection.questions.filter { evaluateVisibilityConditions(it.constraint) }
                        // Keys pass through DocumentKeySelector, QualifiedKeyMapper,
                        // ExcludedEntryFilter (given the loading flag) and PairFirstMapper, and
                        // toSet makes sure each key is cleared only once.
                        if (visibleQuestions.isNotEmpty()) {
                            // Reset the skipped flag of the section's visible questions
                            visibleQuestions.asSequence()
                                .filterNot(DocumentKeySelector)
                                .map(QualifiedKeyMapper(currentSection))
                                .filter(
                                    ExcludedEntryFilter(
                                        isLoading.value,
                                        viewModel
                                    )
                                )
                                .map(PairFirstMapper)
                                .toSet()
                                .forEach { key -> markQuestionSkipped(key, false) }
                        }
                    }
                    // Saved once, after both the section move and the flag reset.
                    saveNavigationState()
                } else {
                    BaseViewModel.navigateBack()
                }
            }
        } else {
            BaseViewModel.navigateBack()
        }
    }
}
