/*
 * Logs the outcome of deleting an earlier document for a field, with one instance per docId and
 * key. Unlike DeleteResultHandler it changes no state, so a failed delete shows only in the log,
 * together with the error from ErrorState.
 */
package com.gallerex.sdk.presentation.smartform.upload;

import android.util.Log;

import com.gallerex.sdk.common.CaptureComponent;
import com.gallerex.sdk.common.ErrorState;
import com.gallerex.sdk.common.LoadingState;
import com.gallerex.sdk.common.Success;
import com.gallerex.sdk.presentation.smartform.viewdata.FieldKey;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class DeleteResultLogger implements FlowCollector {
   public final String docId;
   public final FieldKey key;

   public DeleteResultLogger(final String docId, final FieldKey key) {
      super();
      this.docId = docId;
      this.key = key;
   }

   public final Unit logDeleteResult(final CaptureComponent result) {
      if (result instanceof LoadingState) {
         // Still in progress; nothing to log yet.
         ;
      } else if (result instanceof Success) {
         Log.d("DocumentUploadCoord", "Deleted old docId=" + this.docId + " for key=" + this.key);
      } else if (result instanceof ErrorState) {
         Log.e("DocumentUploadCoord", "Delete old failed docId=" + this.docId + " key=" + this.key + " err=" + ((ErrorState)result).getError());
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // The value must be a CaptureComponent or the cast throws. The result is always Unit, never
      // a suspend marker.
      return this.logDeleteResult((CaptureComponent)value);
   }
}
