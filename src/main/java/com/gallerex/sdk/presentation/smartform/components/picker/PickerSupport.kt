package com.gallerex.sdk.presentation.smartform.components.picker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import com.gallerex.sdk.presentation.theme.SdkTextStyles
import com.gallerex.sdk.presentation.theme.ThemeColors

/**
 * Zero-based as stored, so January is 0 and December is 11.
 */
val DateParts.month: Int get() = monthZeroBased

fun DateParts.copy(year: Int) = DateParts(year, monthZeroBased, day)

// Picker names of theme roles.
internal val ThemeColors.secondaryText get() = textSecondary
internal val ThemeColors.separatorColor get() = textColor
internal val ThemeColors.textOnPrimary get() = onPrimary
internal val ThemeColors.selectedTextColor get() = onPrimary
internal val ThemeColors.unselectedTextColor get() = accentColor
internal fun ThemeColors.valueTextColor() = textColor
internal fun ThemeColors.getSelectedContainer() = selectedColor
internal fun ThemeColors.getSelectedText() = onPrimary
internal fun ThemeColors.getText() = text
internal val SdkTextStyles.numberStyle get() = header
internal fun SdkTextStyles.valueStyle() = header

// 12-hour display value (1..12) to the 24-hour hour in the given half of the day.
internal fun Int.incrementHour(isPm: Boolean) = (this + 1) % 12 + if (isPm) 12 else 0
/**
 * Worked examples: incrementHour on 11 with isPm true gives 12, and decrementHour on 0 with isPm
 * false gives 11.
 */
internal fun Int.decrementHour(isPm: Boolean) = (this + 11) % 12 + if (isPm) 12 else 0
/**
 * Moves the hour into the chosen half of the day: 15 with false gives 3, and 3 with true gives 15.
 */
internal fun Int.selectMeridiem(meridiemIsPm: Boolean) = this % 12 + if (meridiemIsPm) 12 else 0
/**
 * mod keeps the result non-negative: 59 increments to 0, and 0 decrements to 59.
 */
internal fun Int.incrementMinute() = (this + 1).mod(60)
internal fun Int.decrementMinute() = (this - 1).mod(60)

/**
 * A given focus requester is attached to the modifier. Without one, the modifier passes through
 * unchanged.
 */
@Composable
fun TimePicker(
    selectedHour: Int,
    selectedMinutes: Int,
    onHourSelect: (Int) -> Unit,
    onMinuteSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    focusedField: FocusRequester? = null,
) = StableTimePicker(selectedHour, selectedMinutes, onHourSelect, onMinuteSelect, focusedField?.let { modifier.focusRequester(it) } ?: modifier)
