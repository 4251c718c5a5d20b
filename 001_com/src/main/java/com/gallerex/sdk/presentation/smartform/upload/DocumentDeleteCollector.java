package com.gallerex.sdk.presentation.smartform.upload;

import android.util.Log;

import com.gallerex.sdk.common.ErrorResult;
import com.gallerex.sdk.common.LoadingState;
import com.gallerex.sdk.common.OperationResult;
import com.gallerex.sdk.common.SuccessResult;
import com.gallerex.sdk.presentation.smartform.viewdata.DocKey;
import com.gallerex.sdk.presentation.smartform.viewdata.ErrorState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Handles the result of deleting a previously uploaded document for a specific {@link DocKey}.
 *  - On success: removes the upload state and upload result for the key.
 *  - On error:   logs and sets the key's upload state to an {@link ErrorState}.
 *  - On loading: does nothing.
 */
public final class DocumentDeleteCollector implements FlowCollector {
    public final DocumentUploadCoordinator coordinator;
    public final DocKey key;
    public final String docId;

    @Override
    public final Object emit(Object result, Continuation continuation) {
        return onDeleteResult((OperationResult) result);
    }

    /**
     * Loading results do nothing; any result that is not loading, success or error is also
     * ignored.
     */
    public final Unit onDeleteResult(OperationResult result) {
        if (!(result instanceof LoadingState)) {
            if (result instanceof SuccessResult) {
                // Both the state and the result for the key are removed, so no stale upload entry
                // remains after a successful delete.
                coordinator.removeUpload(key);
                coordinator.removeUploadResult(key);
                Log.d("DocumentUploadCoord", "Deleted docId=" + docId + " for key=" + key);
            } else if (result instanceof ErrorResult) {
                Log.e("DocumentUploadCoord", "Delete failed docId=" + docId + " key=" + key + " err=" + ((ErrorResult) result).getError());
                // The key stays present but marks an error, so the user sees the delete failed and
                // the document is still there.
                DocumentUploadCoordinator.putUploadState(coordinator, key, new ErrorState(((ErrorResult) result).getError()));
            }
        }
        return Unit.INSTANCE;
    }

    public DocumentDeleteCollector(DocumentUploadCoordinator coordinator, DocKey key, String docId) {
        this.coordinator = coordinator;
        this.key = key;
        this.docId = docId;
    }
}
