/*
 * Implements CaptureRepository around a state flow of capture UI state, alongside a cached capture
 * and flags for initialization and loading.
 */
package com.gallerex.sdk.data.local.repository;

import com.gallerex.sdk.data.local.model.CachedCapture;
import com.gallerex.sdk.domain.model.CaptureUiState;
import com.gallerex.sdk.domain.repository.CaptureRepository;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CaptureStateRepository implements CaptureRepository {
    /**
     * A state flow always holds a value, so any collector sees this default state at once, before
     * any update.
     */
    public final MutableStateFlow uiState = StateFlowKt.MutableStateFlow(new CaptureUiState(null, null, null, false, false, false, null, null, null, null, null, false, 8191));
    public CachedCapture cachedCapture;
    public boolean isInitialized;
    public boolean isLoading;
}
