package com.gallerex.sdk.presentation.smartform.state;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FormStateHolder {
    /**
     * Each mutable flow below is paired with a read-only view for observers; writes go only
     * through this holder.
     */
    public final MutableStateFlow<Integer> initialPageIndex;
    public final StateFlow<Integer> initialPageIndexFlow;
    public final MutableStateFlow<Integer> currentPageIndex;
    public final StateFlow<Integer> currentPageIndexFlow;
    public final MutableStateFlow<List<Object>> errors;
    public final StateFlow<List<Object>> errorsFlow;
    public final MutableStateFlow<Float> progress;

    public FormStateHolder() {
        initialPageIndex = StateFlowKt.MutableStateFlow(0);
        initialPageIndexFlow = FlowKt.asStateFlow(initialPageIndex);
        currentPageIndex = StateFlowKt.MutableStateFlow(0);
        currentPageIndexFlow = FlowKt.asStateFlow(currentPageIndex);
        // Starts empty, so no errors show before any validation runs.
        errors = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        errorsFlow = FlowKt.asStateFlow(errors);
        // The read-only view of this flow is created but not kept.
        progress = StateFlowKt.MutableStateFlow(0.0F);
        FlowKt.asStateFlow(progress);
    }

    /**
     * No bounds check; any int is published as given.
     */
    public final void setInitialPageIndex(int index) {
        initialPageIndex.setValue(index);
    }

    public final void setCurrentPageIndex(int index) {
        currentPageIndex.setValue(index);
    }
}
