/*
 * Flow over a StateFlow: each collect subscribes to the upstream with the caller's collector
 * wrapped in an IncrementingCollector, so that wrapper decides what the caller receives. A
 * COROUTINE_SUSPENDED result is returned as is so the caller suspends; any other result becomes
 * Unit.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class IndexStateFlow implements Flow {
   public final StateFlow upstream;

   public IndexStateFlow(final StateFlow flow) {
      super();
      this.upstream = flow;
   }

   @Override
   public final Object collect(final FlowCollector collector, final Continuation continuation) {
      Object result = this.upstream.collect(new IncrementingCollector(collector), continuation);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
