package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Stage
import kotlinx.serialization.Serializable

/**
 * Navigation arguments for a SmartForm stage, encoded as JSON into the route.
 *
 * @property smartForm The [Stage.CustomStage.SmartForm] stage to show.
 */
@Serializable
internal data class SmartFormNavigationData(
    val smartForm: Stage.CustomStage.SmartForm,
) : SerializableDestination<SmartFormRoute>()
