/*
 * Collects uploadCoordinator.uploadedDocs with an UploadedCollector, suspending inside collect
 * while it runs.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

internal class UploadedObserver(
    private val viewModel: SmartFormViewModel
) {
    suspend operator fun invoke() {
        viewModel.uploadCoordinator.uploadedDocs.collect(
            UploadedCollector(viewModel)
        )
    }
}
