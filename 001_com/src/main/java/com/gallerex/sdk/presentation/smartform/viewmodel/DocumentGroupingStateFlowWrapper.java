/*
 * Adapts a StateFlow to a plain Flow. collect hands the source a DocumentGroupingCollector
 * wrapping the downstream collector, so every emission passes through that wrapper before it
 * reaches the caller.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class DocumentGroupingStateFlowWrapper implements Flow {
    public final StateFlow source;

    public DocumentGroupingStateFlowWrapper(StateFlow flow) {
        this.source = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object it;
        it = ((Flow) this.source).collect(new DocumentGroupingCollector(flowCollector), continuation);
        // Passes the suspension marker through so the caller suspends; otherwise collection has
        // finished and Unit is returned.
        return it == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? it : Unit.INSTANCE;
    }
}
