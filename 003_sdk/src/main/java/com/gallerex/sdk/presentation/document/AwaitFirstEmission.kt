package com.gallerex.sdk.presentation.document

import kotlinx.coroutines.flow.first

// Suspends until the view model's result flow emits once.
internal class AwaitFirstEmission(private val viewModel: DocumentCaptureViewModel) {

    /**
     * Returns after the first value and cancels collection; any value the flow already holds
     * satisfies it at once.
     */
    suspend operator fun invoke() {
        viewModel.resultFlow.first()
    }
}
