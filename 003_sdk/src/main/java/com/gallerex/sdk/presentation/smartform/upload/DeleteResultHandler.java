/*
 * Handles each delete status that a flow emits for one stored document of a form field. Loading is
 * ignored. Success makes the coordinator drop both the field's document and its entry. An error is
 * logged, then wrapped in ErrorViewData and passed to the coordinator to show against the field.
 * The coordinator, key and document id are fixed at construction, so one instance serves one
 * delete.
 */
package com.gallerex.sdk.presentation.smartform.upload;

import android.util.Log;

import com.gallerex.sdk.common.CaptureComponent;
import com.gallerex.sdk.common.ErrorState;
import com.gallerex.sdk.common.LoadingState;
import com.gallerex.sdk.common.Success;
import com.gallerex.sdk.presentation.smartform.viewdata.ErrorViewData;
import com.gallerex.sdk.presentation.smartform.viewdata.FieldKey;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class DeleteResultHandler implements FlowCollector {
   public final String docId;
   public final FieldKey key;
   public final DocumentUploadCoordinator coordinator;

   public DeleteResultHandler(final DocumentUploadCoordinator coordinator, final FieldKey key, final String docId) {
      super();
      this.coordinator = coordinator;
      this.key = key;
      this.docId = docId;
   }

   public final Unit handleDeleteResult(final CaptureComponent result) {
      if (result instanceof LoadingState) {
         // Still in progress; nothing to do yet.
         ;
      } else if (result instanceof Success) {
         // Nothing is removed on ErrorState, so after a failed delete the field's document and
         // entry stay in place.
         this.coordinator.removeDocument(this.key);
         this.coordinator.clearEntry(this.key);
         Log.d("DocumentUploadCoord", "Deleted docId=" + this.docId + " for key=" + this.key);
      } else if (result instanceof ErrorState) {
         Log.e("DocumentUploadCoord", "Delete failed docId=" + this.docId + " key=" + this.key + " err=" + ((ErrorState)result).getError());
         ErrorViewData errorVd = new ErrorViewData(((ErrorState)result).getError());
         DocumentUploadCoordinator.showDeleteError(this.coordinator, this.key, errorVd);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // Each value is cast to CaptureComponent, so a value of another type throws
      // ClassCastException. A value that is none of the three handled kinds falls through and only
      // returns Unit.
      return this.handleDeleteResult((CaptureComponent)value);
   }
}
