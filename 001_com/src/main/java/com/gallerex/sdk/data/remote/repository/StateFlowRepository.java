/*
 * Holds the current ApiSettingsModel in a MutableStateFlow so collectors see the latest settings
 * and writers replace them through the same flow.
 */
package com.gallerex.sdk.data.remote.repository;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateFlowRepository implements com.gallerex.sdk.domain.repository.ApiSettingsRepository {
    public final MutableStateFlow<com.gallerex.sdk.domain.model.ApiSettingsModel> stateFlow;

    public StateFlowRepository() {
        // Seeded with a default-constructed model, so the flow has a value before any settings
        // arrive.
        this.stateFlow = StateFlowKt.MutableStateFlow(new com.gallerex.sdk.domain.model.ApiSettingsModel());
    }

    public final MutableStateFlow<com.gallerex.sdk.domain.model.ApiSettingsModel> getStateFlow() {
        return stateFlow;
    }
}
