/*
 * Serializable navigation payload that wraps a Smart Form stage so routes can pass it.
 */
package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Stage
import kotlinx.serialization.Serializable

@Serializable
data class SmartFormNavigationData(
	val smartForm: Stage.CustomStage.SmartForm,
) : NavigationData()
