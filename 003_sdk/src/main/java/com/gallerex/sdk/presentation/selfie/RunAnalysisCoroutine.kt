/*
 * Suspending wrapper that delegates to the view model's resolveAnalyzer and returns its result.
 */
package com.gallerex.sdk.presentation.selfie

internal class RunAnalysisCoroutine(private val viewModel: SelfieQualityViewModel) {
    suspend operator fun invoke() = viewModel.resolveAnalyzer()
}
