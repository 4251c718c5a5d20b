/*
 * Renders a time picker that takes a 24-hour hour and a minute, and shows them as 12-hour hour and
 * minute steppers beside AM and PM buttons. StableTimePicker keeps no state of its own. It derives
 * its display values from its parameters and sends every press back through onHourChange or
 * onMinuteChange, so the caller must store the new value for the view to change. NumberStepper
 * draws one up/value/down column and MeridiemButton draws one selectable label, and both only
 * forward clicks. Test tags come from fixed prefixes, so tests can find each button and value.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.sdkColors
import com.gallerex.sdk.presentation.theme.sdkTypography

@Composable
fun StableTimePicker(
    hour: Int,
    minute: Int,
    onHourChange: (Int) -> Unit,
    onMinuteChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.sdkColors

    // Derive 12-hour display values from 24-hour model
    val hour24 = ((hour % 24) + 24) % 24
    // The hour is first wrapped into 0..23, so -1 becomes 23. Hour 0 or 12 gives 0 here and is
    // shown as 12. For example, hour 15 gives hour12 3, shown as "03" with PM selected.
    val hour12 = hour24 % 12
    val hour12Display = if (hour12 == 0) 12 else hour12
    val isPm = hour24 >= 12

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each arrow passes the shown 12-hour value and the current meridiem to a helper, and
        // reports its result to the caller. Nothing changes locally, so the display only moves
        // once the caller feeds the new hour back in.
        NumberStepper(
            value = hour12Display.toString().padStart(2, '0'),
            onIncrement = { onHourChange(hour12Display.incrementHour(isPm)) },
            onDecrement = { onHourChange(hour12Display.decrementHour(isPm)) },
            label = "Hour",
            testTagPrefix = "TimePickerHour",
        )

        // The separator takes its own modifier with horizontal padding only.
        Text(
            modifier = Modifier.padding(horizontal = SpacingSize.Medium.dp.dp),
            text = ":",
            style = MaterialTheme.sdkTypography.numberStyle,
            color = colors.separatorColor,
        )

        // The minute is shown as given, padded to two digits. It is not wrapped or clamped here,
        // unlike the hour.
        NumberStepper(
            value = minute.toString().padStart(2, '0'),
            onIncrement = { onMinuteChange(minute.incrementMinute()) },
            onDecrement = { onMinuteChange(minute.decrementMinute()) },
            label = "Minute",
            testTagPrefix = "TimePickerMinute",
        )

        // The meridiem column takes its own modifier with start padding only.
        Column(
            modifier = Modifier.padding(start = SpacingSize.Large.dp.dp),
            verticalArrangement = Arrangement.spacedBy(SpacingSize.Small.dp.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Both buttons send the 12-hour value with the chosen meridiem through onHourChange,
            // which gives the caller a new 24-hour hour rather than a separate AM/PM flag.
            MeridiemButton(
                label = "AM",
                selected = !isPm,
                onClick = { onHourChange(hour12Display.selectMeridiem(meridiemIsPm = false)) },
            )
            MeridiemButton(
                label = "PM",
                selected = isPm,
                onClick = { onHourChange(hour12Display.selectMeridiem(meridiemIsPm = true)) },
            )
        }
    }
}

/**
 * Draws one vertical stepper: an up arrow, the preformatted value, and a down arrow. The label
 * fills the accessibility descriptions and testTagPrefix sets the three test tags, such as
 * "TimePickerHourIncrement".
 */
@Composable
internal fun NumberStepper(
    value: String,
    onIncrement: () -> Unit,
    onDecrement: () -> Unit,
    label: String,
    testTagPrefix: String,
) {
    val colors = MaterialTheme.sdkColors

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        IconButton(
            onClick = onIncrement,
            modifier = Modifier.testTag("${testTagPrefix}Increment")
        ) {
            Icon(
                imageVector = Icons.Default.KeyboardArrowUp,
                contentDescription = "Increase $label",
                tint = colors.accentColor,
            )
        }

        // The value text has a fixed 56dp width and is centred, so the column keeps the same width
        // whatever the text is.
        Text(
            text = value,
            modifier = Modifier
                .width(56.dp)
                .testTag("${testTagPrefix}Value"),
            style = MaterialTheme.sdkTypography.valueStyle(),
            textAlign = TextAlign.Center,
            color = colors.valueTextColor(),
        )

        IconButton(
            onClick = onDecrement,
            modifier = Modifier.testTag("${testTagPrefix}Decrement")
        ) {
            Icon(
                imageVector = Icons.Default.KeyboardArrowDown,
                contentDescription = "Decrease $label",
                tint = colors.accentColor,
            )
        }
    }
}

/**
 * Draws an AM or PM choice. The selected state only changes its colours, and the click goes
 * straight to onClick.
 */
@Composable
internal fun MeridiemButton(label: String, selected: Boolean, onClick: () -> Unit) {
    val colors = MaterialTheme.sdkColors
    // An unselected button gets the accent colour at 20% alpha as its background, and its text
    // stays in the accent colour.
    val backgroundColor = if (selected) colors.selectedColor else colors.accentColor.copy(alpha = 0.2f)

    TextButton(
        onClick = onClick,
        modifier = Modifier
            .background(backgroundColor, AppShapes.shapes.medium)
            .testTag("TimePicker$label"),
    ) {
        Text(
            text = label,
            color = if (selected) colors.textOnPrimary else colors.accentColor,
            style = MaterialTheme.sdkTypography.valueStyle(),
        )
    }
}
