/*
 * Exposes a StateFlow as a plain Flow by routing each collection through a MappingCollector
 * wrapped around the downstream collector.
 */
package com.gallerex.sdk.domain.usecase.common;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class MappedStateFlow implements Flow {
    public final StateFlow upstream;

    public MappedStateFlow(StateFlow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation completionHandler) {
        Object result = ((Flow) this.upstream).collect(new MappingCollector(collector), completionHandler);
        // Passes the suspension marker through so the coroutine machinery can resume later, and
        // reports any completed result as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
