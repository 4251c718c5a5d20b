/*
 * Defers a TimePickerDialog call into a composable lambda, passing the action, owner, both indices
 * and modifier through unchanged.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal fun PickerActionLambda(onAction: () -> Unit, owner: TimePickerConfirmAction2, firstIndex: Int, secondIndex: Int, modifier: Modifier): @Composable () -> Unit = {
    TimePickerDialog(onAction, owner, firstIndex, secondIndex, modifier)
}
