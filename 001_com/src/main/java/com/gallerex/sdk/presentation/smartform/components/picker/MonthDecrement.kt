/*
 * Moves a year/month state pair back one month through a total-month count, so month 0 of year 5
 * becomes month 11 of year 4.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

import androidx.compose.runtime.MutableState

private class MonthDecrement(val yearState: MutableState<Int>, val monthState: MutableState<Int>) : () -> Unit {
  override fun invoke() {
    val (y, m) = (yearState.value * 12 + monthState.value - 1).let { it / 12 to ((it % 12) + 12) % 12 }
    yearState.value = y
    monthState.value = m
  }
}
