/*
 * Chooses the bottom-logo state from stage data. Config flags decide which stage values count and
 * whether the state is final.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.model.BottomLogoState
import com.gallerex.sdk.domain.model.ConfigFlags
import com.gallerex.sdk.domain.model.EmptyState
import com.gallerex.sdk.domain.model.NoneState
import com.gallerex.sdk.domain.model.PrimaryIntegerState
import com.gallerex.sdk.domain.model.SecondaryIntegerState
import com.gallerex.sdk.domain.model.StageInfo
import com.gallerex.sdk.domain.model.StringValueState

internal class ResultStateMapper(
    private val configFlags: ConfigFlags,
    private val stageInfo: StageInfo,
) {

    fun map(): BottomLogoState {
        // A disabled value becomes null so the priority checks below skip it. stringValue and
        // secondaryInt share one flag.
        val primaryInt = if (configFlags.usePrimaryInt) stageInfo.primaryInt else null
        val stringValue = if (configFlags.useStringAndSecondary) stageInfo.stringValue else null
        val secondaryInt = if (configFlags.useStringAndSecondary) stageInfo.secondaryInt else null

        // isFinal is checked before isEmptyState, so it wins when both are set. Final states pass
        // false and fall back to EmptyState; non-final states pass true and fall back to
        // NoneState.
        return if (configFlags.isFinal) {
            when {
                // The priority order is primaryInt, then stringValue, then secondaryInt. For
                // example, with usePrimaryInt false and stringValue "A", the result is
                // StringValueState("A", false).
                primaryInt != null -> PrimaryIntegerState(primaryInt, false)
                stringValue != null -> StringValueState(stringValue, false)
                secondaryInt != null -> SecondaryIntegerState(secondaryInt, false)
                else -> EmptyState
            }
        } else if (configFlags.isEmptyState) {
            EmptyState
        } else {
            when {
                primaryInt != null -> PrimaryIntegerState(primaryInt, true)
                stringValue != null -> StringValueState(stringValue, true)
                secondaryInt != null -> SecondaryIntegerState(secondaryInt, true)
                else -> NoneState
            }
        }
    }
}
