/*
 * Keeps settings and session state in a MutableStateFlow seeded with a default ScreenState,
 * alongside initialized and loading flags and a cached EidConfig.
 */
package com.gallerex.sdk.data.local.repository;

import com.gallerex.sdk.data.local.model.EidConfig;
import com.gallerex.sdk.domain.model.ScreenState;
import com.gallerex.sdk.domain.repository.SdkSettingsRepository;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SessionRepository implements SdkSettingsRepository {

    public final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(new ScreenState(null,null,null,false,false,false,null,null,null,null,null,false, 8191));

    public boolean initialized;
    public boolean loading;

    public EidConfig cachedModel;
}
