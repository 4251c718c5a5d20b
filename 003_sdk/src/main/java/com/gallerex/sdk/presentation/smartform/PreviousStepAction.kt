/*
 * Handles a back step in the smart form. With no previous step enabled, it finishes the flow.
 * Inside a section it steps back one question. At a section's first question it jumps to the last
 * enabled earlier section, lands on that section's last interactive question, and marks the
 * section's unanswered questions as not completed. Each move is tracked as an analytics event and
 * followed by saveProgress.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.smartform.viewmodel.KeySelector
import com.gallerex.sdk.presentation.smartform.viewmodel.QuestionKeyMapper
import com.gallerex.sdk.presentation.smartform.viewmodel.RequiredSelector
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel
import com.gallerex.sdk.presentation.smartform.viewmodel.UnansweredFilter

class PreviousStepAction(private val viewModel: SmartFormViewModel) : () -> Unit {
    override fun invoke() {
        val vm = viewModel
        if (!vm.hasPreviousEnabled()) {
            BaseViewModel.finish()
            return
        }
        // Within a section only the question index moves, and moveToNextEnabled then runs from the
        // new index.
        if (vm.currentQuestionIndex.value > 0) {
            vm.trackEvent(AnalyticsEvent2.PREVIOUS_STEP_SMART_FORM_MOBILE)
            val stateHolder = vm.navigationState
            stateHolder.questionIndex.value = stateHolder.questionIndex.value - 1
            vm.moveToNextEnabled()
            vm.saveProgress()
            return
        }
        if (vm.hasPreviousEnabled()) {
            vm.trackEvent(AnalyticsEvent2.PREVIOUS_STEP_SMART_FORM_MOBILE)
            if (vm.currentQuestionIndex.value > 0) {
                vm.navigationState.questionIndex.value = vm.navigationState.questionIndex.value - 1
            } else {
                // Move to the last enabled section before the current one
                val indexed = vm.enabledSections.value.withIndex().filter { it.value }
                // Walks the enabled sections from the end; flags [true,false,true,true] with
                // current section 3 pick section 2 and skip 3 itself. With no earlier enabled
                // section, nothing moves.
                for (entry in indexed.asReversed()) {
                    if (entry.index < vm.currentSectionIndex.value) {
                        val prevIndex = entry.index
                        vm.navigationState.sectionPosition.value = prevIndex.toFloat()
                        vm.navigationState.sectionIndex.value = prevIndex
                        // If the chosen index has no section, the question index resets to 0.
                        val section = vm.sectionsState.value.getOrNull(prevIndex) ?: run {
                            vm.navigationState.questionIndex.value = 0
                            null
                        }
                        if (section != null) {
                            // Land on the last interactive question of that section
                            val interactiveCount = section.questions.count { vm.isInteractive(it) }
                            // Four interactive questions give index 3; none gives 0 rather than
                            // -1.
                            vm.navigationState.questionIndex.value = (interactiveCount - 1).coerceAtLeast(0)
                        }
                        break
                    }
                }
            }
            val section = vm.sectionsFlow.value.getOrNull(vm.currentSectionIndex.value)
            if (section != null) {
                val interactive = section.questions.filter { vm.isInteractive(it) }
                if (interactive.isNotEmpty()) {
                    val errors = vm.errorsFlow.value
                    // Questions matching RequiredSelector are dropped and the rest are keyed by
                    // section. Only the keys that UnansweredFilter keeps against the current
                    // errors are reset.
                    val requiredKeys = interactive.asSequence()
                        .filterNot(RequiredSelector)
                        .map(QuestionKeyMapper(section))
                        .filter(UnansweredFilter(errors, vm))
                        .map(KeySelector)
                        .toSet()
                    requiredKeys.forEach { key -> vm.setCompleted(key, false) }
                }
            }
            vm.saveProgress()
            return
        }
        BaseViewModel.finish()
    }
}
