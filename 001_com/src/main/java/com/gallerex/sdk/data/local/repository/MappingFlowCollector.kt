/*
 * Adapts a collector of T so that it can receive SdkSettingModel values. Each setting is turned
 * into a ProcessedItemModel with its logo and image-text fields, then passed downstream with an
 * unchecked cast to T.
 */
package com.gallerex.sdk.data.local.repository

import com.gallerex.sdk.domain.model.ProcessedItemModel
import com.gallerex.sdk.domain.model.SdkSettingModel
import kotlinx.coroutines.flow.FlowCollector

class MappingFlowCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<SdkSettingModel> {
    override suspend fun emit(value: SdkSettingModel) {
        downstream.emit(
            ProcessedItemModel(
                value.customLogoImageResourceId,
                value.customImageTextResourceId,
                value.customImageTextString,
                value.isDefaultLogoHidden
            ) as T
        )
    }
}
