/*
 * Adapts a StateFlow to a plain Flow. collect gives the source an IncrementingCollector around the
 * downstream collector, so each emitted value goes through that wrapper before the caller sees it.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class IncrementingStateFlowWrapper implements Flow {
    public final StateFlow source;

    public IncrementingStateFlowWrapper(StateFlow flow) {
        this.source = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object it;
        it = ((Flow) this.source).collect(new IncrementingCollector(flowCollector), continuation);
        // Returns the suspension marker unchanged so the caller suspends; any other result means
        // collection completed, and Unit is returned.
        return it == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? it : Unit.INSTANCE;
    }
}
