/*
 * Renders a button labelled with timeText and, while showDialog is true, a time-picker dialog
 * whose starting hour and minute come from that text. The caller owns whether the dialog is
 * visible. The button and the dismiss request only report true or false through
 * onShowDialogChange. The confirm action gets the same formatter that parses timeText, plus
 * onTimeSelected and onShowDialogChange.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.theme.getLocalSdkColors
import java.text.SimpleDateFormat
import java.util.Calendar

@Composable
fun TimePickerSection(
    timeText: String,
    showDialog: Boolean,
    onShowDialogChange: (Boolean) -> Unit,
    formatter: SimpleDateFormat,
    onTimeSelected: (String) -> Unit,
) {
    // Clicking only asks the caller to open the dialog. Nothing appears until showDialog comes
    // back true on a later recomposition.
    Button(
        onClick = {
            onShowDialogChange(true)
        },
        modifier =
            Modifier
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = AppShapes.toDp(5),
                    bottom = 0.dp,
                ).semantics { role = Role.Button },
        colors =
            ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.getLocalSdkColors().buttonBackground.copy(alpha = 0.2f),
                contentColor = MaterialTheme.getLocalSdkColors().buttonContent,
            ),
    ) {
        TimePickerButtonLabel(timeText = timeText)
    }

    if (showDialog) {
        // remember keyed on timeText keeps one Calendar across recompositions and rebuilds it only
        // when timeText changes.
        val initialTime =
            remember(timeText) {
                Calendar.getInstance().apply {
                    // The literal "Select Time" skips parsing entirely.
                    val parsed =
                        if (timeText != "Select Time") {
                            // SimpleDateFormat.parse throws ParseException on text it cannot read.
                            // runCatching turns that failure into null, so it falls back to
                            // midnight instead of crashing.
                            runCatching { formatter.parse(timeText) }.getOrNull()
                        } else {
                            null
                        }
                    // For example, text that the formatter reads as 14:30 seeds hour 14 and minute
                    // 30. A null result keeps today's date but sets the hour and minute to 0.
                    if (parsed != null) {
                        time = parsed
                    } else {
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                    }
                }
            }

        // Dismissing reports false. The confirm action also receives onShowDialogChange, so it can
        // close the dialog after passing on the chosen time.
        TimePickerDialog(
            onDismissRequest = { onShowDialogChange(false) },
            confirmButton =
                TimePickerConfirmAction2(
                    format = formatter,
                    onTimeSelected = onTimeSelected,
                    onDismiss = onShowDialogChange,
                ),
            hour = initialTime.get(Calendar.HOUR_OF_DAY),
            minute = initialTime.get(Calendar.MINUTE),
            Modifier,
        )
    }
}
