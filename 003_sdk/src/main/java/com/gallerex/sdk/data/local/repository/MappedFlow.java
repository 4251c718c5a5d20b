/*
 * Exposes a MutableStateFlow as a plain Flow. Collecting it collects the source through a
 * MappingFlowCollector that wraps the downstream collector.
 */
package com.gallerex.sdk.data.local.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MappedFlow implements Flow {
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = source.collect(new MappingFlowCollector(collector), continuation);
        // If the source suspends, the COROUTINE_SUSPENDED marker must be returned unchanged so the
        // coroutine can resume later. Otherwise collection has finished and Unit is returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
    public final MutableStateFlow source;

    public MappedFlow(MutableStateFlow source) {
        this.source = source;
    }
}
