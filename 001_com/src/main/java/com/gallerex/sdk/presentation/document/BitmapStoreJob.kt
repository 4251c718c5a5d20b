/*
 * Stores a captured bitmap through the document stage use case, then pauses briefly before
 * stopping analyzer and flow work and starting delayed navigation to the next step.
 */
package com.gallerex.sdk.presentation.document

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.usecase.common.TakePictureResult
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class BitmapStoreJob(private val viewModel: DocumentScannerViewModel) {
    suspend fun store(result : TakePictureResult) {

        // The state is set first, even when the bitmap turns out to be null and nothing else
        // happens.
        viewModel.setState(
            true
        )
        val bitmap = result.bitmap

        bitmap?.let {
            val repository = UseCaseProvider.documentStageUseCases.value.setDocumentResultBitmap
            repository(it)
            // coroutineScope makes store suspend until the delayed child finishes or is cancelled.
            coroutineScope {
                launch {
                    // Short pause before stopping analysis and moving on
                    delay(300)
                    // If the scope was cancelled during the 300 ms pause, nothing is torn down and
                    // no navigation starts.
                    if(isActive) {
                        viewModel.analyzerJobContext.cancelChildren()
                        // Navigation runs in viewModelScope rather than this coroutine scope, so
                        // it is not tied to store returning.
                        viewModel.viewModelScope.launch { delayedDocumentNavigationCoroutine(viewModel) }
                        viewModel.flowJobContext.cancelChildren()
                    }
                }
            }
        }
    }
}
