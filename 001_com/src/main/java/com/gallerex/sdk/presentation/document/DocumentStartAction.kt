package com.gallerex.sdk.presentation.document

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.navigation.StageNavigator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DocumentStartAction(
    val viewModel: DocumentViewModel,
    val activity: Activity,
) : () -> Unit {

    override fun invoke() {
        // When capture is already done, the upload is skipped and the flow moves straight on.
        if (StageNavigator.documentCaptureDone) {
            viewModel.setLoading(false)
            viewModel.navigateNext(activity)
        } else {
            // The upload suspends, so it runs in viewModelScope and is cancelled with the view
            // model.
            viewModel.viewModelScope.launch {
                val upload = UploadDocumentAction(
                    viewModel = viewModel,
                    activity = activity,
                )
                upload()
            }
        }
    }
}

/* Another version's copy of UploadDocumentAction; UploadDocumentAction.kt is the built one.
private class UploadDocumentAction(
    private val viewModel: DocumentViewModel,
    private val activity: Activity,
) {

    suspend operator fun invoke() {
        // Returns silently when the current state is not DocumentViewData.
        val state = viewModel.currentState().cast<DocumentViewData> { return }
        val image = state.displayBitmap
        val documentId = state.documentId
        val anomalyScore = state.anomalyScore

        // Upload needs both a bitmap and a non-blank document id; otherwise the error dialog
        // closes the activity.
        if (image == null || documentId.isNullOrBlank()) {
            viewModel.showCommonError(viewModel.commonStrings.NO_DOCUMENT_SELECTED) {
                activity.finish()
            }
            return
        }

        viewModel.setLoading(true)
        val uploadResult = viewModel.useCases.uploadDocument.invoke(
            DocumentUploadInput(
                image = image,
                documentId = documentId,
                anomalyScore = anomalyScore,
                identityDocument = UploadDocumentParametersMapper.fromScan(
                    scannedDocument = viewModel.scannedDocument,
                    selectedDocument = viewModel.getSelectedDocument(),
                ),
            ),
        )

        when (uploadResult) {
            is Result.Success -> {
                // Waits 250 ms before storing the capture and navigating.
                delay(250)
                // The image is stored under documentCaptureId only after a successful upload.
                StageNavigator.storeLocalDocumentCapture(viewModel.documentCaptureId, image)
                viewModel.setLoading(false)
                viewModel.navigateNext(activity)
            }

            is Result.Failure -> {
                // Loading is cleared before the error shows; API request errors show their own
                // message, any other failure the generic text, and both close the activity.
                viewModel.setLoading(false)
                (uploadResult.error as? ApiError.ApiRequestError)?.let {
                    viewModel.showCommonError(it.message) { activity.finish() }
                } ?: viewModel.showCommonError(viewModel.commonStrings.SOME_ERROR_OCCURRED) { activity.finish() }
            }
        }
    }
}
*/
