/*
 * Exposes a mutable state flow as a plain Flow. Each collection is forwarded to the upstream flow,
 * with the downstream collector wrapped in a Collector.
 */
package com.gallerex.sdk.data.local.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlowAdapter implements Flow {
    public final MutableStateFlow upstream;

    public FlowAdapter(MutableStateFlow mutableStateFlow) {
        this.upstream = mutableStateFlow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // If the upstream collect suspends, the suspension marker is returned unchanged so the
        // coroutine resumes later; if it completes without suspending, the method returns Unit.
        Object result = ((Flow) this.upstream).collect(new Collector(flowCollector), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
