/*
 * Collects the coordinator's uploads into the session through UploadsCollector.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

private suspend fun SmartFormViewModel.observeUploads() {
    uploadCoordinator.uploads.collect(UploadsCollector(this))
}
