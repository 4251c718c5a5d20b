package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.Stage
import kotlinx.serialization.Serializable

/**
 * Serializable payload for eID task navigation.
 *
 * Carries the [Stage.CustomStage.EID] data alongside an optional [Country]
 * and [authCode].
 *
 * @property eID The eID stage data.
 * @property country The country, [Country.UNSPECIFIED] when not set.
 * @property authCode The auth code, empty when not set.
 */
@Serializable
data class EIDStageNavigationData(
    val eID: Stage.CustomStage.EID,
    val country: Country = Country.UNSPECIFIED,
    val authCode: String = "",
) : NavData()
