/*
 * Flow over a StateFlow: each collect subscribes to the upstream with the caller's collector
 * wrapped in a DocumentGroupingCollector, which decides what reaches the caller. A
 * COROUTINE_SUSPENDED result passes through so the caller suspends; any other result becomes Unit.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class ValueStateFlow implements Flow {
   public final StateFlow upstream;

   public ValueStateFlow(final StateFlow flow) {
      super();
      this.upstream = flow;
   }

   @Override
   public final Object collect(final FlowCollector collector, final Continuation continuation) {
      Object result = this.upstream.collect(new DocumentGroupingCollector(collector), continuation);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
