/*
 * Computes progress for the receiver's section by passing its fields and the file question ids to
 * the view model's progressCalculator.sectionProgressUpTo.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

internal suspend fun ProgressInputs.calculateProgress(
    fileQuestions: Set<String>,
    vm: SmartFormViewModel
): Float = vm.progressCalculator.sectionProgressUpTo(
    sectionId,
    visibleQs,
    currentQuestionIndex,
    answers,
    uploads,
    fileQuestions
)
