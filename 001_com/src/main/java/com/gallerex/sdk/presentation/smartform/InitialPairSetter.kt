/*
 * Copies an entry's front and back URIs into the shared pair state, but only when enabled is
 * false; otherwise the state is left untouched.
 */
package com.gallerex.sdk.presentation.smartform

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.gallerex.sdk.presentation.smartform.viewmodel.MultiDocEntry

class InitialPairSetter(
    private val enabled: Boolean,
    private val data: MultiDocEntry,
    private val state: MutableState<Pair<Uri?, Uri?>>,
) {

    internal suspend fun invoke() {
        if (!enabled) {
            state.value = Pair(data.frontUri, data.backUri)
        }
    }
}
