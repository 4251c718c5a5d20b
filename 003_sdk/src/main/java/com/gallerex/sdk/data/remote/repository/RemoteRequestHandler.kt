/*
 * A no-argument callback that marks consent as given on StageNavigator and resets the shared stage
 * state to an empty list with a null second field.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.domain.model.StagesState
import com.gallerex.sdk.navigation.StageNavigator
import kotlin.jvm.internal.Ref

class RemoteRequestHandler(
    private val stateRef: Ref.ObjectRef<StagesState>,
) : () -> Unit {
    override fun invoke() {
        StageNavigator.consentGiven = true
        stateRef.element = StagesState(emptyList(), null)
    }
}
