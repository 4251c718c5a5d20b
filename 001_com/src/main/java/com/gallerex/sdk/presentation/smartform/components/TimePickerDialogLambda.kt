/*
 * Builds the body of a time picker dialog as a composable lambda: a full-width Surface with the
 * SDK background color and the medium shape, tagged with TimePickerSemantics.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/**
 * The hour and minute states, dismiss callback and owner go straight to TimePickerContent, and the
 * medium shape is given to both the background and the Surface so their outlines match.
 */
internal fun TimePickerDialogLambda(modifier: Modifier, hourState: MutableIntState, minuteState: MutableIntState, onDismiss: () -> Unit, owner: TimePickerConfirmAction2): @Composable () -> Unit = {
    Surface(modifier = modifier.fillMaxWidth().background(color = getLocalSdkColors(MaterialTheme).backgroundColor, shape = AppShapes.shapes().medium).semantics(properties = TimePickerSemantics), shape = AppShapes.shapes().medium, content = TimePickerContent(hourState, minuteState, onDismiss, owner))
}
