/*
 * Serializable navigation payload carrying an EID stage, with country and auth code that have
 * defaults.
 */
package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.Stage
import kotlinx.serialization.Serializable

@Serializable
data class EIDStageNavigationData(
	val eID: Stage.CustomStage.EID,
	val country: Country = Country.UNSPECIFIED,
	val authCode: String = ""
) : NavigationData()
