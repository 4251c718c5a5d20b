/*
 * Serializable navigation payload pairing a customer info stage with its optional response;
 * @Required makes decoding fail when the response key is absent.
 */
package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
internal data class CustomerInfoNavigationData(
    val customerInfo: Stage.CustomStage.CustomerInfo,
    @Required
    val customerInfoResponse: CustomerInfoModel? = null
) : NavData()
