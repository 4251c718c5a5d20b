/*
 * Collector that checks the view model's question index each time a new list arrives. It only
 * moves the index down, to the last valid position, when the index is past the end; smaller
 * indexes are left alone.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class SelectedIndexClamper implements FlowCollector {
   public final SmartFormViewModel viewModel;

   public SelectedIndexClamper(final SmartFormViewModel viewModel) {
      super();
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object list, Continuation continuation) {
      // Keep the current index within the bounds of the new list.
      int maxIndex = RangesKt.coerceAtLeast(((List)list).size() - 1, 0);
      // With 3 items maxIndex is 2, so index 5 becomes 2 and index 1 stays. An empty list gives
      // -1, raised to 0.
      if (((Number)this.viewModel.getQuestionIndex().getValue()).intValue() > maxIndex) {
         this.viewModel.getNavigationState().mutableQuestionIndex.setValue(maxIndex);
      }

      return Unit.INSTANCE;
   }
}
