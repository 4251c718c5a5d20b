/*
 * Holds navigation data for a customer-info stage, with an optional server response. It is encoded
 * by a hand-written serializer.
 */
package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import kotlinx.serialization.Serializable

@Serializable(with = CustomerInfoNavigationDataSerializer::class)
data class CustomerInfoNavigationData(
    private val customerInfo: Stage.CustomStage.CustomerInfo,
    val customerInfoResponse: CustomerInfoModel? = null,
) : NavigationData() {
    /**
     * Public accessor for the private customerInfo stage.
     */
    fun getCustomerInfo() = customerInfo
}
