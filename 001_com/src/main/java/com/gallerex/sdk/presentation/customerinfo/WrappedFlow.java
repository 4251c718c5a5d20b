/*
 * Wraps an upstream Flow so that each collect call collects the upstream once, through a
 * PositiveValueFilter wrapped around the caller's collector; the wrapper keeps no other state.
 */
package com.gallerex.sdk.presentation.customerinfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class WrappedFlow implements Flow {
    public final Flow upstream;

    public WrappedFlow(Flow flow) {
        upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = upstream.collect(new PositiveValueFilter(flowCollector), continuation);
        // If the upstream suspended, its suspension marker goes back to the coroutine machinery;
        // otherwise collection is done and Unit is returned.
        if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
