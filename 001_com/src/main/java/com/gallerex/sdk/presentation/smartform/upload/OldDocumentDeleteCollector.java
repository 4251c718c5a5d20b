/*
 * Flow collector for the result of deleting an earlier document. It only writes to the log: Log.d
 * on success, and Log.e with the error on failure. Loading emissions are ignored, and unlike
 * DocumentDeleteCollector it changes no upload state.
 */
package com.gallerex.sdk.presentation.smartform.upload;

import android.util.Log;

import com.gallerex.sdk.common.ErrorResult;
import com.gallerex.sdk.common.LoadingState;
import com.gallerex.sdk.common.OperationResult;
import com.gallerex.sdk.common.SuccessResult;
import com.gallerex.sdk.presentation.smartform.viewdata.DocKey;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class OldDocumentDeleteCollector implements FlowCollector {
    public final String docId;
    public final DocKey key;

    public OldDocumentDeleteCollector(String docId, DocKey key) {
        this.docId = docId;
        this.key = key;
    }

    /**
     * A result that is not a loading, success or error result falls through without any log line;
     * the method always returns Unit.
     */
    public final Unit onDeleteOldResult(OperationResult result) {
        if (!(result instanceof LoadingState)) {
            if (result instanceof SuccessResult) {
                Log.d("DocumentUploadCoord", "Deleted old docId=" + docId + " for key=" + key);
            } else if (result instanceof ErrorResult) {
                Log.e("DocumentUploadCoord", "Delete old failed docId=" + docId + " key=" + key + " err=" + ((ErrorResult) result).getError());
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object emit(Object result, Continuation continuation) {
        // Casts each emitted item to OperationResult, so any other type throws ClassCastException;
        // the continuation is never used because handling never suspends.
        return onDeleteOldResult((OperationResult) result);
    }
}
