/*
 * Adapts a StateFlow to a plain Flow. collect subscribes the source with a ListSizeCollector that
 * wraps the downstream collector, so emissions pass through it before reaching the caller.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class ListSizeStateFlowWrapper implements Flow {
    public final StateFlow source;

    public ListSizeStateFlowWrapper(StateFlow flow) {
        this.source = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object it;
        it = ((Flow) this.source).collect(new ListSizeCollector(flowCollector), continuation);
        // Keeps the suspension marker so the caller suspends; once collection completes, Unit is
        // returned instead.
        return it == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? it : Unit.INSTANCE;
    }
}
