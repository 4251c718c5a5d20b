/*
 * Forwards each CaptureComponent it receives to the view model's handleEvent, suspending until
 * that call returns.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.common.CaptureComponent

class CaptureResultCollector(
    private val viewModel: DocumentCaptureViewModel
) {
    suspend operator fun invoke(value: CaptureComponent) {
        viewModel.handleEvent(value)
    }
}
