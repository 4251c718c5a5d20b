/*
 * Adapts a Boolean collector to accept ApiSettingsModel values, forwarding each model's
 * enableWhiteLabeling flag downstream as one emission.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.model.ApiSettingsModel
import kotlinx.coroutines.flow.FlowCollector

internal class ValueFlagCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<ApiSettingsModel> {
    override suspend fun emit(value: ApiSettingsModel) {
        downstream.emit(value.enableWhiteLabeling)
    }
}
