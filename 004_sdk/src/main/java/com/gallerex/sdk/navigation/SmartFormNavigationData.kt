/*
 * Serializable navigation payload that carries one smart-form stage to its destination.
 */
package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Stage
import kotlinx.serialization.Serializable

@Serializable
data
class SmartFormNavigationData(
    val smartForm: Stage.CustomStage.SmartForm,
) : NavigationData() {
    companion object
}
