/*
 * Disposable effect result that, when Compose disposes the effect, calls takeResults on the held
 * GovIdSessionResetter.
 */
package com.gallerex.sdk.presentation.smartform.governmentid;

import androidx.compose.runtime.DisposableEffectResult;

public final class ClearableEffect implements DisposableEffectResult {

    public final GovIdSessionResetter store;

    public ClearableEffect(GovIdSessionResetter store) {
        this.store = store;
    }

    @Override
    public void dispose() {
        store.takeResults();
    }
}
