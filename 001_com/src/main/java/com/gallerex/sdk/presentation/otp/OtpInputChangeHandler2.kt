/*
 * Applies a text change from the OTP cell at index to the shared list of cell values. It then
 * reports the joined code, moves focus and calls onComplete when the joined code reaches
 * maxLength.
 */
package com.gallerex.sdk.presentation.otp

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

class OtpInputChangeHandler2(
    private val index: Int,
    private val onValueChange: (String) -> Unit,
    private val maxLength: Int,
    private val focusRequesters: List<FocusRequester>,
    private val onComplete: (String) -> Unit,
    private val inputState: MutableState<String>,
    private val values: MutableState<List<String>>
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        // The buffered input is cleared before every branch. This includes a lone non-digit
        // character, which matches no branch and changes no cell.
        inputState.value = ""

            when {
                value.length == 1 && value[0].isDigit() -> {
                    val newValues = values.value.toMutableList()
                    newValues[index] = value
                    values.value = newValues

                    val newOtp = values.joinOtp()
                    onValueChange(newOtp)

                    // Focus stays on the last cell after that cell is filled.
                    if (index < maxLength - 1) {
                        focusRequesters[index + 1].requestFocus()
                    }
                    if (newOtp.length == maxLength) onComplete(newOtp)
                }
                value.isEmpty() -> {
                    val newValues = values.value.toMutableList()
                    // A space, not an empty string, marks a cleared cell.
                    newValues[index] = " "
                    values.value = newValues
                    onValueChange(values.joinOtp())
                }
                // Multi-character input, such as a paste, spreads its digits forward from this
                // cell and drops any digits that fall past the last cell.
                value.length > 1 -> {
                    val digits = value.filter { it.isDigit() }
                    if (digits.isNotEmpty()) {
                        var currentIndex = index
                        val newValues = values.value.toMutableList()
                        for (digit in digits) {
                            if (currentIndex < maxLength) {
                                newValues[currentIndex] = digit.toString()
                                currentIndex++
                            }
                        }
                        values.value = newValues
                        val newOtp = values.joinOtp()
                        onValueChange(newOtp)

                        // Example: with index 2 and maxLength 6, the digits "1234567" fill cells 2
                        // to 5. currentIndex ends at 6, so focus goes to cell 5.
                        val nextFocus = minOf(currentIndex, maxLength - 1)
                        if (nextFocus < maxLength) {
                            focusRequesters[nextFocus].requestFocus()
                        }
                        if (newOtp.length == maxLength) onComplete(newOtp)
                    }
                }
            }

    }
}
