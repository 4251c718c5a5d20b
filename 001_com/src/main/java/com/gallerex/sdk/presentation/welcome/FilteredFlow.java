/*
 * A cold flow that re-collects its source on every collect call. Each source value goes through a
 * WelcomeStageCollector built from the downstream collector, the WelcomeViewModel and the item
 * list.
 */
package com.gallerex.sdk.presentation.welcome;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilteredFlow implements Flow {
   public final Flow source;
   public final WelcomeViewModel mapper;
   public final List items;

   public FilteredFlow(Flow source, WelcomeViewModel mapper, List items) {
      this.source = source;
      this.mapper = mapper;
      this.items = items;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      Object result = this.source.collect(new WelcomeStageCollector(collector, this.mapper, this.items), continuation);
      // If the source suspends, the suspension marker is passed up so the caller suspends too.
      // Otherwise collection has finished and Unit is returned.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
